/*
 * Starts the shake sensor that CShakeView holds for the view given to the constructor.
 */
package unnamed;

import cn.zhui.bybanjoke.view.CShakeView;

public class ShakeViewStarter
{
	public final CShakeView shakeView;

	public ShakeViewStarter(CShakeView view) {
		shakeView = view;
	}

	public void startShake() {
		CShakeView.getShakeSensor(shakeView).start();
	}
}
