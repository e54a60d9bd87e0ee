package stud_info;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the windows as a user would: reaches their parts, and clicks a button from the test
 * thread while a watcher answers each modal dialog that the click opens.
 */
class Ui {

	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static JButton button(Container c, String text) {
		if (c instanceof JButton && text.equals(((JButton) c).getText()))
			return (JButton) c;
		for (Component k : c.getComponents()) {
			JButton found = k instanceof Container ? button((Container) k, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * Clicks the button and gives the text of each message dialog it showed, closing them; a file
	 * chooser gets the file given, or is cancelled when it is null.
	 */
	static List<String> click(JButton b, File choice) throws Exception {
		List<String> messages = new CopyOnWriteArrayList<>();
		Thread watcher = new Thread(() -> {
			try {
				while (true) {
					SwingUtilities.invokeAndWait(() -> {
						for (Window w : Window.getWindows())
							if (w instanceof JDialog && w.isShowing())
								for (Component pane : ((JDialog) w).getContentPane().getComponents())
									if (pane instanceof JOptionPane) {
										messages.add(String.valueOf(((JOptionPane) pane).getMessage()));
										w.dispose();
									}
									else if (pane instanceof JFileChooser && choice == null)
										((JFileChooser) pane).cancelSelection();
									else if (pane instanceof JFileChooser) {
										((JFileChooser) pane).setSelectedFile(choice);
										((JFileChooser) pane).approveSelection();
									}
					});
					Thread.sleep(50);
				}
			}
			catch (Exception stopped) {
			}
		});
		watcher.start();
		b.doClick();
		watcher.interrupt();
		watcher.join();
		return messages;
	}
}
