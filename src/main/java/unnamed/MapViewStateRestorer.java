/*
 * Passes saved instance state to the shared map view of CListMapView so that the map view can
 * restore itself.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.bybanjoke.view.CListMapView;

public class MapViewStateRestorer
{
	public MapViewStateRestorer(CListMapView view) { 
		// Unused. 
	}
	
	public void restoreState(Bundle savedInstanceState) {
		CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
	}
}
