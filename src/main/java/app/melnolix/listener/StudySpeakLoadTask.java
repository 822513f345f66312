/*
 * Loads the words for the activity's category from EnglishDao on a worker thread and makes the
 * adapter show that same list object. It then sends updateHandler message 0, also when loading
 * threw.
 */
package app.melnolix.listener;

import com.nornerio.melnoLix.activity.StudySpeakEnglishActivity;

import app.english.EnglishDao;

public final class StudySpeakLoadTask implements Runnable {

    public final StudySpeakEnglishActivity activity;

    @Override
    public final void run() {
        try{
            activity.words = EnglishDao.getInstance(activity.activity).getWords(activity.category, StudySpeakEnglishActivity.autoPlayEnabled);
            activity.adapter.items = activity.words;
        }
        catch(Exception e){
            e.getMessage();
        }
        activity.updateHandler.sendEmptyMessage(0);
    }

    public StudySpeakLoadTask(StudySpeakEnglishActivity activity) {
        this.activity = activity;
    }
}
