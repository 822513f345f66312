/*
 * Deletes the words selected in the activity's list from the database and from its in-memory
 * collections. It first counts the selected items into deleteCount, then removes each one,
 * lowering deleteCount and sending handler message 3 per word. It finally sends message 0, even if
 * a step threw.
 */
package app.melnolix.listener;

import com.nornerio.melnoLix.activity.EnglishActivity;

import app.english.EnglishDao;
import model.WordItem;

public final class EnglishDeleteTask implements Runnable{

    public final EnglishActivity activity;

    @Override
    public final void run() {
        try{

            for( int j=(activity.adapter.items!=null?activity.adapter.items.size():0); --j>=0;){
                if( activity.adapter.items.get(j).selected ) {
                    activity.deleteCount++;
                }
            }


            // Walking from the end means removing index j leaves the indexes still to visit
            // unchanged.
            for( int j=(activity.adapter.items!=null?activity.adapter.items.size():0); --j>=0;){
                if( activity.adapter.items.get(j).selected ) {

                    int id = activity.adapter.items.get(j).id;
                    WordItem wordItem = activity.wordMap.get(id);

                    EnglishDao.getInstance(activity.activity).deleteWord( activity.bookId, wordItem.id);

                    activity.words.remove(wordItem);
                    // When words and adapter.items are the same list, the remove above already
                    // took the item out, so removing index j again would drop another row.
                    if(activity.words != activity.adapter.items) {
                        activity.adapter.items.remove(j);
                    }
                    activity.wordMap.remove(Integer.valueOf(id));

                    activity.deleteCount--;
                    activity.handler.sendEmptyMessage(3);
                }
            }
        }
        catch(Exception e){
            e.getMessage();
        }
        activity.handler.sendEmptyMessage(0);
    }

    public EnglishDeleteTask(EnglishActivity activity) {
        this.activity = activity;
    }

}
