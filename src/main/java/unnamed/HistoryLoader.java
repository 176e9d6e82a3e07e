/*
 * Runs a LoadTask, given this loader, on a new background thread each time loadHistory is called.
 */
package unnamed;

import cn.zhui.bybanjoke.view.WeShopMessageHistroyListView;

public class HistoryLoader {
    public final WeShopMessageHistroyListView listView;

    public HistoryLoader(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    public void loadHistory() {
		Thread thread= new Thread(new LoadTask(this));
		thread.start();
    }
}
