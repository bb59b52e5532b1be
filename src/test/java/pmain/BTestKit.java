package pmain;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helpers: reach a window's private controls, answer the input dialogs the program asks,
 * and close every window after a test.
 */
public class BTestKit {

	/** Reads a private field of a window or model, as the program's own code sees it. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object myObject, String myName) {
		for (Class<?> c = myObject.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(myName);
				f.setAccessible(true);
				return (T) f.get(myObject);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException(myName);
	}

	/** Clicks the menu item, button or check box held in the named field. */
	public static void click(Object myObject, String myName) {
		((AbstractButton) get(myObject, myName)).doClick(0);
	}

	/** Answers the next input dialog with the given text, or cancels it when the text is null. */
	public static void answer(final String myText) {
		Thread t = new Thread(() -> {
			for (int n = 0; n < 400; n++) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						final JOptionPane p = find(w, JOptionPane.class);
						if (p != null) {
							SwingUtilities.invokeLater(() -> {
								p.setInputValue(myText == null ? JOptionPane.UNINITIALIZED_VALUE : myText);
								p.setValue(myText == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION);
							});
							return;
						}
					}
				}
				try { Thread.sleep(25); } catch (InterruptedException e) { return; }
			}
		});
		t.setDaemon(true);
		t.start();
	}

	/** The first component of the given type inside a container. */
	public static <T> T find(Container myParent, Class<T> myType) {
		for (Component c : myParent.getComponents()) {
			if (myType.isInstance(c)) return myType.cast(c);
			if (c instanceof Container) {
				T t = find((Container) c, myType);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** Disposes of every window the test opened. */
	public static void closeAll() {
		for (Window w : Window.getWindows()) w.dispose();
	}
}
