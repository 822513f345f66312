/*
 * Loads words of the activity's book from EnglishDao on a worker thread. It appends them to
 * activity.words and indexes them by id in wordMap, then sends handler message 0, also after a
 * failure.
 */
package app.melnolix.listener;

import com.nornerio.melnoLix.activity.EnglishActivity;

import java.util.ArrayList;

import app.english.EnglishDao;
import model.WordItem;

public final class EnglishLoadTask implements Runnable {

    public final EnglishActivity activity;

    @Override
    public final void run() {
        try{
            ArrayList<WordItem> list;
            // The second argument is 0 for an empty list, else the last loaded word's id plus one;
            // e.g. a last id of 41 gives 42.
            if( activity.words.size() == 0 ){
                list = EnglishDao.getInstance(activity.activity).listWords( activity.bookId, 0);

            }else{
                WordItem lastWord = activity.words.get( activity.words.size()-1 );
                list = EnglishDao.getInstance(activity.activity).listWords( activity.bookId, lastWord.id+1 );
            }

            // Holds the size of this batch only.
            activity.wordCount = list.size();

            for( int i=0;i<list.size();i++){

                activity.words.add( list.get(i) );
                activity.wordMap.put( list.get(i).id, list.get(i) );
            }
        }
        catch(Exception e){
            e.getMessage();
        }
        activity.handler.sendEmptyMessage(0);
    }

    public EnglishLoadTask(EnglishActivity activity) {
        this.activity = activity;
    }
}
