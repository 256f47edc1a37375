package rendalio.rendalio.rendalio.touristbottle.disputepenetrate;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.widget.Toast;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.firebase.HWFirebaseManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/**
 * QuickGame SDK wrapper: language setup, payment callbacks and product ids.
 */
public class QuickGameWrapper implements rendalio.rendalio.rendalio.touristbottle.SdkWrapper {
    public final Activity activity;
    public QuickGameManager gameManager;
    public final HWFirebaseManager firebaseManager;
    public com.alibaba.fastjson.JSONObject productKeys;
    public com.alibaba.fastjson.JSONObject extraParams;
    public String productPrefix; //product prefix
    public Map<String, com.alibaba.fastjson.JSONObject> orders;
    public final rendalio.rendalio.rendalio.touristbottle.SdkFactory factory;

    /**
     * The SDK's onCreate runs before the fallback language is chosen. Whichever language is chosen
     * is stored on factory.fallbackLanguage.
     */
    public QuickGameWrapper(rendalio.rendalio.rendalio.touristbottle.SdkFactory factory, Activity activity) {
        this.factory = factory;
        this.activity = activity;
        gameManager = QuickGameManager.getInstance();
        firebaseManager = QuickGameManager.getInstance().getFirebaseManager(activity);
        gameManager.onCreate(activity);
        // Both SdkParams.getInstance() and its defaultLanguage must be non-null for that language
        // to be used. If either is null, "en" is used.
        if (rendalio.rendalio.rendalio.touristbottle.SdkParams.getInstance() != null && rendalio.rendalio.rendalio.touristbottle.SdkParams.getInstance().defaultLanguage != null) {
            String lang = rendalio.rendalio.rendalio.touristbottle.SdkParams.getInstance().defaultLanguage;
            Objects.requireNonNull(factory);
            Intrinsics.checkNotNullParameter(lang, "language");

            factory.fallbackLanguage = lang;
        } else {
            Objects.requireNonNull(factory);
            factory.fallbackLanguage = "en";
        }
    }


    /**
     * Payment result callback. The SdkListener argument is not stored. Success and failure only
     * show a toast, with the failure toast appending the third argument. Cancel does nothing.
     */
    public class PaymentCallback implements QuickGameManager.QGPaymentCallback {
        public PaymentCallback(SdkListener sdkListener) {
        }

        @Override
        public void onPaySuccess(String orderId, String orderNo, String goodsId, String extraParams) {
            Toast.makeText(activity, "pei Success", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onPayFailed(String orderId, String orderNo, String errorMessage) {
            Toast.makeText(activity, "pei fail,"+errorMessage, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onPayCancel(String orderId, String orderNo, String errorMessage) {

        }
    }

    /**
     * Finds the price by the product key's position in the keys list, so keys and prices must stay
     * the same length and order. For example, "434" is index 4, giving 9.99. An unknown key
     * returns 0.
     */
    public final Double priceOf(String product) {
        //43,87,130,217,434,652,869,1304,2173,2608,3913,4347,8695,21739
        // $0.99, $1.99, $2.99, $4.99, $9.99, $14.99, $19.99, $29.99, $49.99, $59.99, $89.99, $99.99, $199.99, $399.99
        ArrayList<String> keys = new ArrayList<>(Arrays.asList("43", "87", "130", "217", "434", "652", "869", "1304", "2173", "2608", "3913", "4347", "8695", "21739"));
        Double[] prices = new Double[]{0.99, 1.99, 2.99, 4.99, 9.99, 14.99, 19.99, 29.99, 49.99, 59.99, 89.99, 99.99, 199.99, 399.99};
        int idx = keys.indexOf(product);
        if (idx < 0) {
            return 0d;
        }
        return prices[idx];
    }

    /**
     * Builds a store product id from prefix plus suffix. When unset, the prefix is derived from the
     * package name once and then cached. An entry in productKeys overrides the table. Otherwise
     * "434" is index 4 and gives suffix "04". An unknown key returns "" with no prefix.
     */
    public final String getProductKey(String product) {
        if (productPrefix == null) {
            productPrefix = rendalio.lorberex.rendalio.rendalio.SharedHelpers.concat(activity.getApplication().getPackageName(), ".");
        }

        if (null != productKeys && productKeys.containsKey(product)) {
            return productPrefix + productKeys.getString(product);
        }

        // This list must match the keys list in priceOf position for position.
        ArrayList<String> keys = new ArrayList<>(Arrays.asList("43", "87", "130", "217", "434", "652", "869", "1304", "2173", "2608", "3913", "4347", "8695", "21739"));
        String[] products = new String[]{"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13"};
        int idx = keys.indexOf(product);
        if (idx < 0) {
            return "";
        }
        return productPrefix + products[idx];
    }
}
