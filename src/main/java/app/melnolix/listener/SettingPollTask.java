/*
 * Waits for the settings screen's interstitial ad to finish loading by polling activity.isLoading
 * about once a second. It reports to the activity's messageHandler: message 2 at start, 0 once
 * loaded, and 1 after about eleven seconds without a load.
 */
package app.melnolix.listener;

import com.nornerio.melnoLix.activity.SettingActivity;

public final class SettingPollTask implements Runnable {
    
    
    public final SettingActivity activity;
    
    
    
    public SettingPollTask(SettingActivity activity) {
        this.activity = activity;
    }
    
    
    
    @Override
    public final void run() {
        activity.messageHandler.sendEmptyMessage(2);
        
        
        int i = 0;

        do {
            ++i;

            // 광고 로드 완료 시
            if( activity.isLoading == true ) {
                activity.messageHandler.sendEmptyMessage(0);
                break;
            }

            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }

            // The load check runs before each sleep, so i reaches 11 only after eleven sleeps; an
            // ad that loads during the last sleep still yields message 1.
            if( i > 10 ) {
                activity.messageHandler.sendEmptyMessage(1);
                break;
            }
        } while(true);
        
    }

    
}
