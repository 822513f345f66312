/*
 * Runs a foreground service that opens a lockscreen activity each time the screen turns off, and
 * on screen-on decides whether that activity stays or is finished. onCreate registers
 * screenReceiver for screen on and off and cancels any pending restart alarm. It posts the ongoing
 * notification through startForeground, then registers a call-state listener when READ_PHONE_STATE
 * is granted: TelephonyCallback on API 31 and up, PhoneStateListener below. The call listener
 * writes the shared idle flag, which screenReceiver reads together with AppState's showMode and
 * lockscreenCycleDate. onDestroy removes the listeners and, when keepAlive is set, schedules a
 * repeating alarm that broadcasts to RestartService.
 */
package com.nornerio.melnoLix.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.nornerio.melnoLix.R;
import com.nornerio.melnoLix.activity.Lockscreen_01;
import com.nornerio.melnoLix.activity.Lockscreen_02;
import com.nornerio.melnoLix.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.AppState;
import app.util.Logger;

/**
 * Lint's NewApi check is off for the whole class, so only the Build.VERSION checks keep
 * TelephonyCallback and getMainExecutor off older devices.
 */
@SuppressLint("NewApi")
public class LockscreenService extends Service {

    public static Logger log = Logger.forTag("RestartService");

    /**
     * Alias of this for the anonymous receiver and listeners below, where a plain this would mean
     * the anonymous object itself.
     */
    public LockscreenService self = this;

    public LockscreenService() {
        log.getClass();
    }

    /**
     * Returning null makes this a start-only service that no client can bind to.
     */
    @Override
    public IBinder onBind(Intent intent) {
        log.getClass();
        return null;
    }

    @Override
    public void onCreate() {

        log.getClass();

            super.onCreate();
            AppState.getInstance(self);
            IntentFilter filter = new IntentFilter();

            // Screen on and off broadcasts reach only receivers registered at runtime, which is
            // why they are registered here and removed in onDestroy.
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            registerReceiver(screenReceiver, filter);
            log.getClass();

            try{
                // Builds the same broadcast PendingIntent that onDestroy schedules: same target,
                // same action, request code 0. That match lets cancel remove the repeating restart
                // alarm once the service is running again.
                Intent intent = new Intent(this, RestartService.class);
                intent.setAction("ACTION.RESTART.LOCKSCREEN_SERVICE");
                PendingIntent sender;
                // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
                // passed there and no flags are passed on older versions.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                }
                else{
                    sender = PendingIntent.getBroadcast(this, 0, intent, 0);
                }

                AlarmManager s_alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
                s_alarm.cancel(sender);
            }
            catch(Exception e){
                e.printStackTrace();
            }

        log.getClass();

        // The package name is the channel id, and the builder below must use the same id or the
        // notification has no channel on API 26 and up.
        String CHANNEL_ID = getPackageName();

        NotificationManager nm = (NotificationManager)self.getSystemService(NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26; below it the notification needs no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    "Service channel", NotificationManager.IMPORTANCE_DEFAULT);
            // The channel's importance is default, and its badge is turned off so the permanent
            // notification adds no badge to the launcher icon.
            notificationChannel.setShowBadge(false);
            nm.createNotificationChannel(notificationChannel);
        }


        //알림 클릭시 화면 활성화
        Intent notificationIntent = new Intent(self.getApplicationContext(), MainActivity.class);
        // A service has no task of its own, so MainActivity can only be launched from the
        // notification with FLAG_ACTIVITY_NEW_TASK.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(self, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        // Writes the builder's fields directly. limitCharSequenceLength caps the text the same way
        // setContentTitle and setContentText would.
        notificationBuilder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength("영단어 공부하기");        // 알림 바 큰 텍스트
        notificationBuilder.mContentText = NotificationCompat.Builder.limitCharSequenceLength("화면켤때 영단어 공부화면을 표시합니다");  // 알림 바 작은 텍스트
        notificationBuilder.mNotification.icon = R.mipmap.ic_main_launcher_round;   // 알림바 아이콘 설정
        notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);// 알림음은 한 번만
        notificationBuilder.mContentIntent = pendingIntent; // 이벤트 핸드러
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);  // Notification.FLAG_AUTO_CANCEL에 대비되는 클릭해도 남아있는거

        // The built notification goes straight to startForeground with id 1. A service started
        // through startForegroundService, as BootReceiver does on API 26 and up, is stopped by the
        // system if it does not call startForeground soon enough.
        Notification nb = notificationBuilder.build();

        // <<<<<<< Start foreground
        startForeground(1, nb);

// 전화 이벤트 받는부분

        if (telephonyManager == null) {
            // telephonyManager stays set after this block whether or not a listener was
            // registered. onDestroy runs its unregister calls when the field is non-null and then
            // clears it.
            telephonyManager = (TelephonyManager)self.getSystemService(TELEPHONY_SERVICE);
            // Each branch registers call-state updates only when READ_PHONE_STATE is granted. When
            // it is not granted, nothing writes idle, so idle keeps its initial true and calls do
            // not close the lockscreen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    telephonyManager.registerTelephonyCallback(this.getMainExecutor(), callStateCallback);
                }
                else {
                    log.getClass();
                }
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
                else {
                    log.getClass();
                }
            }
            else {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
                else {
                    log.getClass();
                }
            }
        }
    }

    public TelephonyManager telephonyManager = null;
    /**
     * True while no call is ringing or in progress. The registered call-state listener writes it,
     * and screenReceiver reads it on SCREEN_ON.
     */
    public boolean idle = true;

    /**
     * Created only on API 31 and up and null below, because TelephonyCallback does not exist
     * earlier. On RINGING or OFFHOOK it clears idle and finishes whichever lockscreen activity is
     * live. On IDLE it only sets idle. Any other state returns before the trailing log call.
     */
    public CallStateCallback callStateCallback = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new CallStateCallback() {
        public void onCallStateChanged(int state) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    idle = true;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    idle = false;
                    try {
                        // Each activity is closed in its own try, so a failure finishing
                        // Lockscreen_01 does not stop Lockscreen_02 from closing. Each static
                        // reference is then set to null, so later checks find no live instance.
                        if (Lockscreen_01.sInstance != null) {
                            Lockscreen_01.sInstance.finish();
                        }
                        Lockscreen_01.sInstance = null;
                    } catch (Exception e) {
                    }

                    try {
                        if (Lockscreen_02.sInstance != null) {
                            Lockscreen_02.sInstance.finish();
                        }
                        Lockscreen_02.sInstance = null;
                    } catch (Exception e) {
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    idle = false;
                    try {
                        if (Lockscreen_01.sInstance != null) {
                            Lockscreen_01.sInstance.finish();
                        }
                        Lockscreen_01.sInstance = null;
                    } catch (Exception e) {
                    }

                    try {
                        if (Lockscreen_02.sInstance != null) {
                            Lockscreen_02.sInstance.finish();
                        }
                        Lockscreen_02.sInstance = null;
                    } catch (Exception e) {
                    }
                    break;
                default:
                    log.getClass();
                    return;
            }
            log.getClass();
        }
    } : null;

    /**
     * Pre-API-31 counterpart of callStateCallback with the same per-state handling; incomingNumber
     * is not used.
     */
    public PhoneStateListener phoneStateListener = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ?
            new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    idle = true;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    idle = false;
                    try {
                        if (Lockscreen_01.sInstance != null) {
                            Lockscreen_01.sInstance.finish();
                        }
                        Lockscreen_01.sInstance = null;
                    } catch (Exception e) {
                    }

                    try {
                        if (Lockscreen_02.sInstance != null) {
                            Lockscreen_02.sInstance.finish();
                        }
                        Lockscreen_02.sInstance = null;
                    } catch (Exception e) {
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    idle = false;
                    try {
                        if (Lockscreen_01.sInstance != null) {
                            Lockscreen_01.sInstance.finish();
                        }
                        Lockscreen_01.sInstance = null;
                    } catch (Exception e) {
                    }

                    try {
                        if (Lockscreen_02.sInstance != null) {
                            Lockscreen_02.sInstance.finish();
                        }
                        Lockscreen_02.sInstance = null;
                    } catch (Exception e) {
                    }
                    break;
                default:
                    log.getClass();
                    return;
            }
            log.getClass();
        }
    } : null;

    /**
     * On SCREEN_OFF it opens the lockscreen activity for the current theme, so the activity is
     * already up when the screen next turns on. On SCREEN_ON it uses idle and showMode to decide
     * whether that activity is finished.
     */
    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String strAction = intent.getAction();
            log.getClass();

            AppState appState = AppState.getInstance(self);

            if (strAction.equals(Intent.ACTION_SCREEN_OFF)) {
                appState = AppState.getInstance(self);
                appState.load(self);

                log.getClass();
                Intent intent1;
                // Themes up to 2 use Lockscreen_01 and higher themes use Lockscreen_02. For
                // example, theme 2 opens Lockscreen_01 and theme 3 opens Lockscreen_02.
                if (appState.theme <= 2) {
                    intent1 = new Intent(self, Lockscreen_01.class);
                }
                else{
                    intent1 = new Intent(self, Lockscreen_02.class);
                }
                // NEW_TASK is required to start an activity from a service. CLEAR_TASK, which
                // works only with NEW_TASK, first clears any existing task for that activity, so
                // repeated screen-offs leave a single lockscreen instead of stacking copies.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                self.startActivity(intent1);

            } else if (strAction.equals(Intent.ACTION_SCREEN_ON)) {
                log.getClass();

                // During a ringing or active call both lockscreen variants are finished at once,
                // and the showMode rules below are skipped.
                if (idle == false) {
                    try {
                        if (Lockscreen_01.sInstance != null) {
                            Lockscreen_01.sInstance.finish();
                        }
                        Lockscreen_01.sInstance = null;
                    } catch (Exception e) {
                    }

                    try {
                        if (Lockscreen_02.sInstance != null) {
                            Lockscreen_02.sInstance.finish();
                        }
                        Lockscreen_02.sInstance = null;
                    } catch (Exception e) {
                    }

                    return;
                }

                appState = AppState.getInstance(self);

                Date d = new Date();
                // HH is the 24-hour clock, 00 to 23, in the device's default time zone. Modes 1
                // and 3 parse it into an int.
                SimpleDateFormat sdf = new SimpleDateFormat("HH");
                String sHour = sdf.format(d);

                // The "yyyyMMddHH" key is compared with the first 10 characters of lockscreenCycleDate,
                // so that value must start in that form.
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHH");
                Date d2 = new Date();
                String sTimeHH = sdf2.format(d2);

                // 1: keep the lockscreen, 0: close it
                // showMode 0: always, 1: working hours, 2: once an hour, 3: working hours and once an hour, 4: every 2 hours
                int today = 1;

                log.getClass();

                log.getClass();

                log.getClass();

                // A showMode outside 0 to 4 falls to default and leaves today at 1, so the
                // lockscreen stays.
                switch (AppState.instance.showMode) {
                    case 0:
                        today = 1;
                        log.getClass();
                        break;
                    case 1:
                        int iHour = Integer.parseInt(sHour);
                        log.getClass();
                        // Only the hour is compared, so working hours run from 9:00 to 18:59. At
                        // 18:45 iHour is 18 and the lockscreen stays; at 19:05 it is 19 and the
                        // lockscreen closes.
                        if (iHour >= 9 && iHour <= 18) {
                            today = 1;
                        }
                        else {
                            today = 0;
                        }
                        break;
                    case 2:
                        log.getClass();
                        // With no stored key the lockscreen stays. Otherwise it closes only when
                        // the stored key names the current hour. For example, a stored key ending
                        // in 14 on today's date closes it at 14:30, while at 15:10 the keys differ
                        // and it stays. This method only reads lockscreenCycleDate and never
                        // writes it.
                        if (AppState.instance.lockscreenCycleDate == null || AppState.instance.lockscreenCycleDate.length() == 0) {
                            today = 1;
                        }
                        else {
                            // substring(0, 10) throws if lockscreenCycleDate is shorter than 10
                            // characters but not empty.
                            String strLast = AppState.instance.lockscreenCycleDate.substring(0, 10);
                            log.getClass();
                            if (sTimeHH.equals(strLast)) {
                                today = 0;
                            }
                            else {
                                today = 1;
                            }
                        }
                        break;
                    case 3:
                        iHour = Integer.parseInt(sHour);
                        log.getClass();
                        // Mode 3 applies both rules. Outside 9 to 18 the lockscreen closes
                        // whatever the key says; inside that range the same-hour key check from
                        // mode 2 decides.
                        if (iHour >= 9 && iHour <= 18) {
                            if (AppState.instance.lockscreenCycleDate == null || AppState.instance.lockscreenCycleDate.length() == 0) {
                                today = 1;
                            }
                            else {
                                String strLast = AppState.instance.lockscreenCycleDate.substring(0, 10);
                                log.getClass();

                                if (sTimeHH.equals(strLast)) {
                                    today = 0;
                                }
                                else {
                                    today = 1;
                                }
                            }
                        }
                        else{
                            today = 0;
                        }
                        break;
                    case 4:
                        log.getClass();
                        if (AppState.instance.lockscreenCycleDate == null || AppState.instance.lockscreenCycleDate.length() == 0) {
                            today = 1;
                        }
                        else {
                            // Parses the stored key and the current key and counts whole hours
                            // between them, with integer division dropping any remainder. Fewer
                            // than 2 hours closes the lockscreen. For example, with a stored hour
                            // of 13 on the same day, at 14 res is 1 and it closes, and at 15 res
                            // is 2 and it stays. A stored key later than now gives a negative res,
                            // which also closes it.
                            String strSHH = AppState.instance.lockscreenCycleDate.substring(0, 10);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHH");
                            Date dSHH;
                            Date dEHH;

                            try {
                                dSHH = dateFormat.parse(strSHH);
                                dEHH = dateFormat.parse(sTimeHH);
                            }
                            catch(Exception e) {
                                // If either key fails to parse, break leaves today at 1, so the
                                // lockscreen stays.
                                e.printStackTrace();
                                e.getMessage();
                                log.getClass();
                                break;
                            }

                            log.getClass();
                            log.getClass();

                            long res = (dEHH.getTime() - dSHH.getTime());
                            // An hour is 1000 * 60 * 60 = 3,600,000 ms, a product that fits in an
                            // int. For example, a difference of 7,200,000 ms becomes 2.
                            res = res / (1000 * 60 * 60);

                            log.getClass();

                            if (res < 2) {
                                today = 0;
                            }
                            else{
                                today = 1;
                            }
                        }
                        break;
                    default:
                }

                // today 0 finishes both lockscreen variants. today 1 leaves whichever one was
                // launched at screen-off in place.
                if (today == 0) {
                    try {
                        if (Lockscreen_01.sInstance != null) {
                            Lockscreen_01.sInstance.finish();
                        }
                        Lockscreen_01.sInstance = null;
                    } catch (Exception e) {
                    }

                    try {
                        if (Lockscreen_02.sInstance != null) {
                            Lockscreen_02.sInstance.finish();
                        }
                        Lockscreen_02.sInstance = null;
                    } catch (Exception e) {
                    }
                }

            }
        }
    };




    /**
     * Removes what onCreate registered: first the call-state listener, then the screen receiver.
     * If keepAlive is set, it schedules a wakeup alarm that fires 1 second later and then every 10
     * seconds, broadcasting to RestartService. onCreate cancels that alarm when the service runs
     * again.
     */
    @Override
    public void onDestroy() {
        log.getClass();

        // The unregister branch follows the API split used at registration, because only the
        // listener object for the running API level is non-null.
        if (telephonyManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telephonyManager.unregisterTelephonyCallback(callStateCallback);
            }
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                } else {
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                }
            }
            telephonyManager = null;
        }

        // Pairs with registerReceiver in onCreate; a receiver still registered when the service is
        // destroyed is reported as leaked.
        unregisterReceiver(screenReceiver);

        if (AppState.getInstance(self).keepAlive) {
            log.getClass();

            Intent intent = new Intent(this, RestartService.class);
            intent.setAction("ACTION.RESTART.LOCKSCREEN_SERVICE");
            PendingIntent sender;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                sender = PendingIntent.getBroadcast(this, 0, intent, 0);
            }

            // ELAPSED_REALTIME_WAKEUP counts from boot including sleep, so the 1,000 ms offset and
            // the 10,000 ms interval ignore wall-clock changes and wake the device.
            long firstTime = SystemClock.elapsedRealtime();
            firstTime += 1000;

            AlarmManager s_alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
            s_alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, 10 * 1000, sender);
        }
    }

    /**
     * The inherited result is START_STICKY for apps targeting API 5 or later, so the system may
     * recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log.getClass();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Joins TelephonyCallback with its CallStateListener interface, so one object can be passed to
     * registerTelephonyCallback and receive onCallStateChanged. It is instantiated only on API 31
     * and up.
     */
    public abstract static class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {

    }
}
