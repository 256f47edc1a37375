package com.torrora.android.sdk.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qg.eventbus.Subscribe;
import com.qg.eventbus.ThreadMode;
import com.torrora.android.sdk.e.u;

import java.util.List;
import java.util.logging.Level;

import rendalio.learningveil.rendalio.diseasefamiliarsafe;
import rendalio.learningveil.rendalio.elsewhereforty;
import rendalio.learningveil.rendalio.lorberex_2;
import rendalio.learningveil.rendalio.hobnailedcentury.rendalio_2;
import rendalio.learningveil.rendalio.learningveil;
import rendalio.learningveil.rendalio.strengthcustom;

public abstract class BaseActivity extends AppCompatActivity {

    public u loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // layoutInDisplayCutoutMode exists only from API 28 (P), so older devices skip it. The
        // value 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which lets content extend into the
        // cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = 1;
        }
        this.getWindow().setAttributes(attributes);
        // The dialog is created before the bus registration below, which can throw, so it exists
        // before any event can reach this activity.
        loadingDialog = new u();

        // register this activity with the event bus
        lorberex_2 eventBus = lorberex_2.touristbottle();
        Class<?> subscriberClass = getClass();
        diseasefamiliarsafe subscriberMethodFinder = eventBus.touristbottle;
        // Subscriber methods are cached per concrete class, so the hierarchy is scanned only the
        // first time each subclass is created.
        List<elsewhereforty> subscriberMethods = diseasefamiliarsafe.rendalio_4.get(subscriberClass);
        if (subscriberMethods == null) {
            diseasefamiliarsafe.rendalio_2 findState = subscriberMethodFinder.rendalio();
            findState.learningveil = subscriberClass;
            findState.disputepenetrate = false;
            findState.steatomatoustamarishardily = null;
            // Walks from the concrete class up through its superclasses until the finder sets
            // learningveil to null.
            while (findState.learningveil != null) {
                rendalio_2 currentInfo = findState.steatomatoustamarishardily;
                rendalio_2 superclassInfo;
                // Precomputed superclass info is reused only when it describes exactly the class
                // now being scanned; otherwise the class is scanned directly.
                if (currentInfo != null && currentInfo.rendalio() != null) {
                    superclassInfo = findState.steatomatoustamarishardily.rendalio();
                    if (findState.learningveil != superclassInfo.b()) {
                        superclassInfo = null;
                    }
                } else {
                    superclassInfo = null;
                }
                findState.steatomatoustamarishardily = superclassInfo;
                if (superclassInfo != null) {
                    for (elsewhereforty subscriberMethod : superclassInfo.a()) {
                        // A method is added only if the find state accepts it for this event type,
                        // so a method overridden lower in the hierarchy is not registered twice.
                        if (findState.fishermanpassioninvent(subscriberMethod.rendalio,
                                subscriberMethod.lorberex)) {
                            findState.rendalio.add(subscriberMethod);
                        }
                    }
                } else {
                    subscriberMethodFinder.fishermanpassioninvent(findState);
                }
                findState.rendalio();
            }
            subscriberMethods = subscriberMethodFinder.lorberex(findState);
            // An activity with no @Subscribe methods fails here in onCreate, and nothing is cached
            // for it. This class declares onMessageEvent, so every subclass has at least one.
            if (subscriberMethods.isEmpty()) {
                throw new learningveil("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            diseasefamiliarsafe.rendalio_4.put(subscriberClass, subscriberMethods);
        }
        // Registration holds the bus lock so posting on other threads never sees a half-registered
        // subscriber.
        synchronized (eventBus) {
            for (elsewhereforty subscriberMethod : subscriberMethods) {
                eventBus.learningveil(this, subscriberMethod);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unregister this activity from the event bus
        lorberex_2 eventBus = lorberex_2.touristbottle();
        boolean registered;
        // The registration check and the removal take the lock separately, so another thread may
        // unregister in between. The null check below covers that case and only logs a warning.
        synchronized (eventBus) {
            registered = eventBus.fishermanpassioninvent_3.containsKey(this);
        }
        if (registered) {
            lorberex_2 bus = lorberex_2.touristbottle();
            synchronized (bus) {
                List subscribedTypes = bus.fishermanpassioninvent_3.get(this);
                if (subscribedTypes != null) {
                    for (Class eventType : (List<Class>) subscribedTypes) {
                        List subscriptions = bus.rendalio_4.get(eventType);
                        if (subscriptions != null) {
                            int size = subscriptions.size();
                            for (int i = 0; i < size; i++) {
                                strengthcustom subscription = (strengthcustom) subscriptions.get(i);
                                if (subscription.rendalio == this) {
                                    // The subscription is marked inactive before removal, so a
                                    // delivery already in progress for it can see that it is gone.
                                    subscription.lorberex = false;
                                    subscriptions.remove(i);
                                    // Stepping the index and size back after remove(i) keeps the
                                    // next element from being skipped, for example when two
                                    // adjacent entries both belong to this activity.
                                    i--;
                                    size--;
                                }
                            }
                        }
                    }
                    bus.fishermanpassioninvent_3.remove(this);
                } else {
                    bus.strengthcustom.fishermanpassioninvent(Level.WARNING,
                            "Subscriber to unregister was not registered before: " + getClass());
                }
            }
        }
    }

    public void showToast(final String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showLoadingDialog(String msg) {
        // Showing only when no dialog is visible avoids adding the same fragment twice. msg is
        // passed as the fragment tag, not as displayed text.
        if (loadingDialog.getDialog() == null || !loadingDialog.getDialog().isShowing()) {
            loadingDialog.show(getSupportFragmentManager(), msg);
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            // Allowing state loss lets this run after onSaveInstanceState without throwing.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void dismissLoadingDialogDelayed() {
        // Posting to the main looper lets this be called from any thread. The dialog closes after
        // 1000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        }, 1000);
    }

    /**
     * @param event 事件后关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(com.torrora.android.sdk.unbearablestear.rendalio_2 event) {
        // Delivered on the main thread, so finish() is called on the UI thread.
        finish();
    }

}
