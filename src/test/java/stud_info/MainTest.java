/*
 * Tests the student form end to end by typing into Main's private fields and pressing its buttons
 * through Ui.click, which answers file choosers and collects message dialogs. Each test reads the
 * outcome back through its own SQLite connection and compares whole rows, or checks the Showinfo
 * window that Display opens. A temporary PNG serves as the student picture and is deleted after
 * every test, along with every open window.
 */
package stud_info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

	Main main;
	File picture;
	Connection db;

	@Before
	public void open() throws Exception {
		main = new Main();
		picture = File.createTempFile("student", ".png");
		// A tiny 4 by 3 image keeps the stored picture small enough to compare byte for byte with
		// the file.
		ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", picture);
		// The path is resolved against the working directory, and each test uses its own Rollno so
		// that no test reads another's rows.
		db = DriverManager.getConnection("jdbc:sqlite:db/Student.db");
	}

	@After
	public void close() throws Exception {
		main.c.close();
		db.close();
		picture.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	void text(String field, String value) throws Exception {
		((JTextField) Ui.field(main, field)).setText(value);
	}

	/** Fills the form as a user would, picking the picture with the "open" button. */
	void fill(String id, String name) throws Exception {
		text("id", id);
		text("name", name);
		text("age", "20");
		main.female.setSelected(true);
		((JList<?>) Ui.field(main, "year")).setSelectedIndex(1);
		main.course.select("BSC");
		text("marks", "88");
		// The picture is picked through the real chooser, which the watcher in Ui.click approves
		// with this file.
		Ui.click(Ui.button(main, "open"), picture);
	}

	/** The stored row of that Rollno, its columns in order, or null; the read is closed at once. */
	Object[] row(String id) throws Exception {
		try (PreparedStatement ps = db.prepareStatement("select * from stud where id=?")) {
			ps.setString(1, id);
			ResultSet rs = ps.executeQuery();
			if (!rs.next())
				return null;
			// There are eight columns in this order: Rollno, name, age, gender, year, course,
			// marks and the picture bytes.
			Object[] row = new Object[8];
			for (int i = 0; i < row.length; i++)
				row[i] = rs.getObject(i + 1);
			return row;
		}
	}

	@Test
	public void saveAndOpenKeepThePictureAndShowIt() throws Exception {
		JLabel chosen = (JLabel) Ui.field(main, "filel");
		Ui.click(Ui.button(main, "open"), picture);
		assertEquals(picture.getAbsolutePath(), chosen.getText());
		assertEquals(picture, main.jf.getSelectedFile());
		// With jf cleared, save must still show a chooser and record the pick, so it cannot rely
		// on the chooser left by open.
		main.jf = null;
		Ui.click(Ui.button(main, "save"), picture);
		assertEquals(picture.getAbsolutePath(), chosen.getText());
		assertEquals(picture, main.jf.getSelectedFile());
		Ui.click(Ui.button(main, "save"), null);
		assertEquals("the user cancelled the opertaion", chosen.getText());
	}

	@Test
	public void insertStoresTheRowWithItsPictureAndClearsTheForm() throws Exception {
		fill("1", "Asha");
		assertEquals(List.of("Successed Inserted"), Ui.click(Ui.button(main, "Insert"), null));
		assertArrayEquals(new Object[] { "1", "Asha", "20", "female", "Second", "BSC", "88",
				Files.readAllBytes(picture.toPath()) }, row("1"));
		assertEquals("", ((JTextField) Ui.field(main, "id")).getText());
		// A successful insert clears the chosen picture too, so the next insert needs a fresh
		// pick.
		assertNull(main.jf);
	}

	@Test
	public void insertWithAnEmptyFieldWritesNothing() throws Exception {
		// The empty name is the only blank field, and it alone must block the write.
		fill("2", "");
		assertEquals(List.of("please insert all fields"), Ui.click(Ui.button(main, "Insert"), null));
		assertNull(row("2"));
	}

	@Test
	public void updateOverwritesTheRowOfThatRollno() throws Exception {
		fill("3", "Ravi");
		Ui.click(Ui.button(main, "Insert"), null);
		// Rewriting the file as 5 by 5 makes its bytes differ from the inserted ones, so the
		// assertion proves that update replaces the picture as well.
		ImageIO.write(new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB), "png", picture);
		fill("3", "Ravi Kumar");
		assertEquals(List.of("Update Successed"), Ui.click(Ui.button(main, "Update"), null));
		assertArrayEquals(new Object[] { "3", "Ravi Kumar", "20", "female", "Second", "BSC", "88",
				Files.readAllBytes(picture.toPath()) }, row("3"));
		// Rollno 99 was never inserted, so the update matches no row.
		fill("99", "Nobody");
		assertEquals(List.of("Data Not Updated"), Ui.click(Ui.button(main, "Update"), null));
	}

	@Test
	public void deleteRemovesTheRowOfThatRollno() throws Exception {
		fill("4", "Uma");
		Ui.click(Ui.button(main, "Insert"), null);
		// The insert cleared the form, so the Rollno has to be typed again.
		text("id", "4");
		assertEquals(List.of("Delete Successed"), Ui.click(Ui.button(main, "Delete"), null));
		assertNull(row("4"));
		// The row is already gone, so a second delete of the same Rollno matches nothing.
		text("id", "4");
		assertEquals(List.of(" Data Not deleted"), Ui.click(Ui.button(main, "Delete"), null));
	}

	@Test
	public void displayShowsTheStudentAndPictureOrSaysNotFound() throws Exception {
		fill("5", "Meena");
		Ui.click(Ui.button(main, "Insert"), null);
		text("showid", "5");
		// Success shows no dialog, and the result is instead the visible Showinfo window found
		// below.
		assertEquals(List.of(), Ui.click(Ui.button(main, "Display"), null));
		Showinfo shown = null;
		for (Window w : Window.getWindows())
			if (w instanceof Showinfo && w.isShowing())
				shown = (Showinfo) w;
		assertEquals("student id = 5", shown.idset.getText());
		assertEquals("student name = Meena", shown.nameset.getText());
		assertEquals("student age = 20", shown.ageset.getText());
		assertEquals("student gender = female", shown.sexset.getText());
		assertEquals("student year = Second", shown.yearset.getText());
		assertEquals("student course = BSC", shown.courseset.getText());
		assertEquals("student marks = 88", shown.marksset.getText());
		// The 4 by 3 picture is shown at 152 by 113, so the icon is scaled to a fixed size.
		assertEquals(152, shown.imgset.getIcon().getIconWidth());
		assertEquals(113, shown.imgset.getIcon().getIconHeight());
		text("showid", "77");
		assertEquals(List.of(" Sorry Not Found"), Ui.click(Ui.button(main, "Display"), null));
	}
}
