package com.torrora.android.sdk.intensitylatelymine;

/**
 * Told when the verified purchase was consumed or acknowledged: the purchase launched last ends
 * paid, or failed with the billing error.
 */
public final class shineknitseriously implements rendalio_2.rendalio_3 {

    public final frenchpractisehardliners rendalio;

    public shineknitseriously(frenchpractisehardliners owner) {
        this.rendalio = owner;
    }

    public void onSuccess(Object t) {
        rendalio_2.accordinglypatch_3.payFinished(this.rendalio.fishermanpassioninvent, null);
    }

    public void fishermanpassioninvent(String error) {
        rendalio_2.accordinglypatch_3.payFinished(null, error);
    }
}
