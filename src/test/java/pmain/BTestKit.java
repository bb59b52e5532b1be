package pmain;

import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Graphics;
import java.awt.Frame;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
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

	/** Sets the spinner, combo box or text field held in the named field, as a user would. */
	public static void set(Object myObject, String myName, Object myValue) {
		Object c = get(myObject, myName);
		if (c instanceof JSpinner) ((JSpinner) c).setValue(myValue);
		else if (c instanceof JComboBox) ((JComboBox<?>) c).setSelectedItem(myValue);
		else if (c instanceof JSlider) ((JSlider) c).setValue((Integer) myValue);
		else ((JTextField) c).setText((String) myValue);
	}

	/** Clicks the menu item, button or check box held in the named field. */
	public static void click(Object myObject, String myName) {
		((AbstractButton) get(myObject, myName)).doClick(0);
	}

	/** Answers the next input dialog with the given text, or cancels it when the text is null. */
	public static void answer(final String myText) {
		whenShown(w -> w instanceof JDialog ? find(w, JOptionPane.class) : null, p -> {
			p.setInputValue(myText == null ? JOptionPane.UNINITIALIZED_VALUE : myText);
			p.setValue(myText == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION);
		});
	}

	/** Approves the next file chooser dialog with these files, or cancels it when none are given. */
	public static void choose(final File... myFiles) {
		whenShown(w -> w instanceof JDialog ? find(w, JFileChooser.class) : null, c -> {
			if (myFiles.length == 0) {
				c.cancelSelection();
				return;
			}
			c.setSelectedFiles(myFiles);
			c.setSelectedFile(myFiles[0]);
			c.approveSelection();
		});
	}

	/** Picks this file in the next file dialog, or cancels it when the file is null (the directory stays set, as on some platforms). */
	public static void pick(final File myFile) {
		whenShown(w -> w instanceof FileDialog ? (FileDialog) w : null, d -> {
			d.setDirectory(myFile == null ? System.getProperty("java.io.tmpdir") + File.separator : myFile.getParent() + File.separator);
			d.setFile(myFile == null ? null : myFile.getName());
			d.setVisible(false);
		});
	}

	/**
	 * Once a dialog shows in which the finder finds something, acts on that on the event thread,
	 * again while the dialog stays open (a native dialog may not yet listen when first shown).
	 */
	private static <T> void whenShown(final Function<Window, T> myFinder, final Consumer<T> myAction) {
		Thread t = new Thread(() -> {
			try {
				for (int n = 0; n < 2400; n++) {
					for (Window w : Window.getWindows()) {
						final T p = w.isShowing() ? myFinder.apply(w) : null;
						for (int k = 0; p != null && k < 100 && w.isShowing(); k++) {
							Thread.sleep(300);
							SwingUtilities.invokeLater(() -> {
								if (w.isShowing()) myAction.accept(p);
							});
						}
						if (p != null) return;
					}
					Thread.sleep(25);
				}
			} catch (InterruptedException e) {
				// the test has ended
			}
		});
		t.setDaemon(true);
		t.start();
	}

	/** The newest frame of the given type, shown or not. */
	public static <T> T window(Class<T> myType) {
		T myWindow = null;
		for (Frame f : Frame.getFrames())
			if (myType.isInstance(f)) myWindow = myType.cast(f);
		return myWindow;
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

	/** How many threads run the run() method of the given class now. */
	public static int runs(Class<?> myType) {
		int myRuns = 0;
		for (StackTraceElement[] myStack : Thread.getAllStackTraces().values())
			for (StackTraceElement f : myStack)
				if (f.getClassName().equals(myType.getName()) && f.getMethodName().equals("run")) {
					myRuns++;
					break;
				}
		return myRuns;
	}

	/** Waits until no thread runs the run() method of the given class any more. */
	public static void waitForRun(Class<?> myType) throws InterruptedException {
		for (int n = 0; n < 3000 && runs(myType) > 0; n++) Thread.sleep(100);
	}

	/** The component drawn as it is on screen. */
	public static BufferedImage shot(JComponent myComponent) {
		BufferedImage myImage = new BufferedImage(myComponent.getWidth(), myComponent.getHeight(), BufferedImage.TYPE_INT_RGB);
		try {
			SwingUtilities.invokeAndWait(() -> {
				Graphics g = myImage.getGraphics();
				myComponent.paint(g);
				g.dispose();
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return myImage;
	}

	/** Operates a control and checks that the drawing changed. */
	public static void changes(JComponent myDrawing, Runnable myControl) {
		BufferedImage myBefore = shot(myDrawing);
		myControl.run();
		if (!differ(myBefore, shot(myDrawing))) throw new AssertionError("the drawing did not change");
	}

	/** Whether two pictures differ anywhere. */
	public static boolean differ(BufferedImage a, BufferedImage b) {
		for (int x = 0; x < a.getWidth(); x++)
			for (int y = 0; y < a.getHeight(); y++)
				if (a.getRGB(x, y) != b.getRGB(x, y)) return true;
		return false;
	}

	/** Disposes of every window the test opened. */
	public static void closeAll() {
		for (Window w : Window.getWindows()) w.dispose();
	}
}
