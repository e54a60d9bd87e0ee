/*
 * Tests the login window through its private fields. The login helper shows the frame and types a
 * name and password, and each test then presses Submit through Ui.click and checks which message
 * dialogs appeared. A correct pair disposes the login frame and leaves a Main window showing. A
 * wrong password raises one message and keeps the login frame open. The close method disposes
 * every window after each test so that none leaks into the next.
 */
package stud_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class LoginTest {

	@After
	public void close() throws Exception {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	Login login(String name, String password) throws Exception {
		Login login = new Login();
		((JFrame) Ui.field(login, "frame")).setVisible(true);
		((JTextField) Ui.field(login, "name")).setText(name);
		((JTextField) Ui.field(login, "password")).setText(password);
		return login;
	}

	@Test
	public void theShippedLoginOpensTheStudentWindow() throws Exception {
		Login login = login("admin", "admin");
		JFrame frame = (JFrame) Ui.field(login, "frame");
		assertEquals(List.of(), Ui.click(Ui.button(frame, "Submit"), null));
		// The frame was made visible in the login helper, so not displayable here means it was
		// disposed rather than only hidden.
		assertFalse(frame.isDisplayable());
		boolean opened = false;
		for (Frame f : Frame.getFrames())
			if (f instanceof Main && f.isShowing()) {
				opened = true;
				assertEquals("Enter Student Details", f.getTitle());
				((Main) f).c.close();
			}
		assertTrue(opened);
	}

	@Test
	public void aWrongPasswordIsRefused() throws Exception {
		Login login = login("admin", "nimda");
		JFrame frame = (JFrame) Ui.field(login, "frame");
		assertEquals(List.of("sorry wrong password"), Ui.click(Ui.button(frame, "Submit"), null));
		assertTrue(frame.isShowing());
		login.c.close();
	}
}
