/*
 * Starts the program and checks that a visible frame with a menu bar appears, with the eight menus
 * File to Help in this order. The class does not extend BMenuTest, so it disposes of every frame
 * itself at the end.
 */
package pmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

import org.junit.Test;

public class BStartTest {
	@Test
	public void startShowsMainWindowWithMenuBar() {
		new BStart();
		JFrame myMain = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof JFrame && f.isVisible() && ((JFrame) f).getJMenuBar() != null) myMain = (JFrame) f;
		assertTrue(myMain != null);
		JMenuBar myBar = myMain.getJMenuBar();
		String[] myNames = {"File", "Edit", "Analyze", "Show", "Test", "Model", "Settings", "Help"};
		assertEquals(myNames.length, myBar.getMenuCount());
		for (int i = 0; i < myNames.length; i++) assertEquals(myNames[i], myBar.getMenu(i).getText());
		for (Frame f : Frame.getFrames()) f.dispose();
	}
}
