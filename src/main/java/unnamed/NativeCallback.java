/*
 * Routes a message coming from the Egret native player to the game activity. Each instance is
 * built with a fixed index and a host object. When the player calls back, the index selects one
 * pair of a NativeAction constant and a command name. The message is passed with that pair to
 * MainActivity.handleGameEvent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.qualevel.game.MainActivity;

import org.egret.runtime.launcherInterface.INativePlayer;

import rendalio.rendalio.rendalio.unbearablestear.NativeAction;

public final class NativeCallback implements INativePlayer.INativeInterface {
   // Selects which native command this callback forwards to the activity
   public final int index;
   /**
    * Held untyped but cast to MainActivity in cases 0 through 13, so it must be a MainActivity
    * whenever one of those cases runs.
    */
   public final Object host;
   /**
    * Does no work of its own beyond choosing the handler: the message goes to the host unchanged,
    * together with the action and name chosen by the index.
    */
   public final void callback(String message) {


       // The index is read on each call, so one instance keeps forwarding to the same action for
       // its whole life.
       switch (this.index) {
           case 0:
               // Each case checks the message through the Kotlin runtime before the cast, so a
               // null message raises an exception and the host is never called.
               Intrinsics.checkNotNullParameter(message, "message");
               ((MainActivity) host).handleGameEvent(NativeAction.SWITCH_ACCOUNT, "switchAccount", message);
               return;
           case 1:
               Intrinsics.checkNotNullParameter(message, "message");
               ((MainActivity) host).handleGameEvent(NativeAction.USER_CENTER, "userCenter", message);
               return;
           case 2:
               Intrinsics.checkNotNullParameter(message, "message");
               ((MainActivity) host).handleGameEvent(NativeAction.START_TS_GAME, "startTsGame", message);
               return;
           case 3:
               Intrinsics.checkNotNullParameter(message, "message");
               ((MainActivity) host).handleGameEvent(NativeAction.SEND_LOG, "sendLog", message);
               return;
           case 4:
               Intrinsics.checkNotNullParameter(message, "message");
               ((MainActivity) host).handleGameEvent(NativeAction.START_GAME_CHECK_VER, "checkNativeVer", message);
               return;
           case 5:
               Intrinsics.checkNotNullParameter(message, "message");
               ((MainActivity) host).handleGameEvent(NativeAction.CHANGE_VIEW, "changeView", message);
               return;
           case 6:
               Intrinsics.checkNotNullParameter(message, "message");
               ((MainActivity) host).handleGameEvent(NativeAction.CHANGE_LANGUAGE, "changeLanguage", message);
               return;
           case 7:
               Intrinsics.checkNotNullParameter(message, "message");
               ((MainActivity) host).handleGameEvent(NativeAction.REFRESH, "refresh", message);
               return;
           case 8:
               Intrinsics.checkNotNullParameter(message, "message");
               ((MainActivity) host).handleGameEvent(NativeAction.START_GAME, "startGame", message);
               return;
           case 9:
               Intrinsics.checkNotNullParameter(message, "message");
               ((MainActivity) host).handleGameEvent(NativeAction.PEI, "pei", message);
               return;
           case 10:
               Intrinsics.checkNotNullParameter(message, "message");
               ((MainActivity) host).handleGameEvent(NativeAction.GIVE_LIKE, "giveLike", message);
               return;
           case 11:
               Intrinsics.checkNotNullParameter(message, "message");
               ((MainActivity) host).handleGameEvent(NativeAction.CONTACT, "contact", message);
               return;
           case 12:
               Intrinsics.checkNotNullParameter(message, "message");
               ((MainActivity) host).handleGameEvent(NativeAction.REPORT_TO_THIRD, "report2Third", message);
               return;
           case 13:
               Intrinsics.checkNotNullParameter(message, "message");
               ((MainActivity) host).handleGameEvent(NativeAction.OPEN_URL, "openURL", message);
               return;
           default:
               // An index outside 0 to 13 reaches here, and throwing null raises a
               // NullPointerException at the point of the call.
               throw null;
       }
   }

   /**
    * Stores the arguments without checking them, so a bad index or host only shows up when
    * callback runs.
    */
   public NativeCallback(int index, Object host) {
       this.index = index;
       this.host = host;
   }
}
