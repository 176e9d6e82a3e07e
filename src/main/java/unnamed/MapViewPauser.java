/*
 * Pauses the map view that CListMapView holds statically.
 */
package unnamed;

import cn.zhui.bybanjoke.view.CListMapView;

public class MapViewPauser
{
	public MapViewPauser(CListMapView view) { 
		// Unused. 
	}
	
	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}
}
