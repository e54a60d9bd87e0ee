/*
 * Provides a form for a student table named stud: it inserts, updates and deletes rows keyed by
 * roll number and shows one row in a Showinfo window. The constructor opens its own connection
 * through Dbcon and lays out two absolutely positioned panels. Anonymous listeners serve Insert,
 * Update, Delete and Display, and the frame itself listens to the save and open buttons. Those
 * file buttons set the shared chooser jf, which Insert and Update read to load the image into
 * person_image, so a file must be picked before either. Every handler reuses the pst field for its
 * statement.
 */
package stud_info;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.AbstractListModel;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.MatteBorder;
import javax.swing.filechooser.FileSystemView;

public class Main extends JFrame implements ActionListener{

	private JTextField id;
	private JTextField name;
	private JTextField age;
	private JTextField marks;
	private JLabel filel;
	private JTextField showid;
	/**
	 * Holds the three study years; it allows a single selection and starts with none selected.
	 */
	private JList<?> year;
	JRadioButton female,male;
	Choice course;
	/**
	 * Null when Dbcon fails; each handler then throws inside its try and reports the error in a
	 * dialog.
	 */
	Connection c = null;
	PreparedStatement pst = null;
	PreparedStatement ps = null;
	/**
	 * Null until a file button is clicked, and set back to null after a successful insert, so each
	 * insert needs a fresh file choice.
	 */
	JFileChooser jf;
	/**
	 * Whole contents of the chosen image file, refilled by Insert and Update before they write it
	 * as the stimage column.
	 */
	byte person_image[];
	FileInputStream fin;
	String si;
	Main()
	{
		c = Dbcon.java_db();
		setIconImage(Toolkit.getDefaultToolkit().getImage("images\\download (1).jpeg"));
		// Closing this form ends the whole program.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setResizable(false);
		getContentPane().setBackground(new Color(255, 250, 205));
		getContentPane().setLayout(null);
		
		JSeparator separator = new JSeparator();
		separator.setBounds(478, 594, 20, -507);
		getContentPane().add(separator);
		
		JPanel panel1 = new JPanel();
		panel1.setBorder(new MatteBorder(7,7, 7, 7, new Color(0, 255, 105)));
		panel1.setBackground(new Color(65, 105, 225));
		panel1.setBounds(0, 0, 528, 671);
		getContentPane().add(panel1);
		panel1.setLayout(null);
		
		JLabel head = new JLabel("Insert Student Details");
		head.setForeground(SystemColor.desktop);
		head.setFont(new Font("Times New Roman", Font.BOLD, 18));
		head.setBounds(196, 11, 177, 50);
		panel1.add(head);
		
		JLabel idl = new JLabel("Rollno");
		idl.setFont(new Font("Times New Roman", Font.BOLD, 14));
		idl.setBounds(27, 76, 70, 70);
		panel1.add(idl);
		
		id = new JTextField();
		id.setBounds(122, 102, 227, 20);
		panel1.add(id);
		id.setColumns(10);
		
		JLabel namel = new JLabel("Name");
		namel.setFont(new Font("Times New Roman", Font.BOLD, 14));
		namel.setBounds(27, 127, 70, 70);
		panel1.add(namel);
		
		name = new JTextField();
		name.setColumns(10);
		name.setBounds(122, 153, 227, 20);
		panel1.add(name);
		
		JLabel agel = new JLabel("Age");
		agel.setFont(new Font("Times New Roman", Font.BOLD, 14));
		agel.setBounds(27, 178, 70, 70);
		panel1.add(agel);
		
		JLabel genl = new JLabel("Gender");
		genl.setFont(new Font("Times New Roman", Font.BOLD, 14));
		genl.setBounds(27, 221, 70, 70);
		panel1.add(genl);
		
		age = new JTextField();
		age.setColumns(10);
		age.setBounds(122, 204, 227, 20);
		panel1.add(age);
		
		female = new JRadioButton("Female");
		female.setFont(new Font("Times New Roman", Font.BOLD, 11));
		female.setHorizontalAlignment(SwingConstants.LEFT);
		female.setBounds(124, 246, 70, 23);
		panel1.add(female);
		
		male = new JRadioButton("Male");
		male.setFont(new Font("Times New Roman", Font.BOLD, 11));
		male.setBounds(213, 246, 70, 23);
		// The group makes the two radio buttons exclusive. Neither starts selected, so getgender
		// returns null until one is clicked.
		ButtonGroup bg = new ButtonGroup();
		bg.add(female);
		bg.add(male);
		panel1.add(male);
		
		year = new JList();
		year.setFont(new Font("Times New Roman", Font.BOLD, 11));
		// getSelectedValue returns null while nothing is selected, so Insert and Update then fail
		// on toString and end in their catch dialog.
		year.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		year.setModel(new AbstractListModel() {
			String[] values = new String[] {"First", "Second", "Third"};
			public int getSize() {
				return values.length;
			}
			public Object getElementAt(int index) {
				return values[index];
			}
		});
		year.setBounds(122, 288, 111, 58);
		panel1.add(year);
		
		JLabel yearl = new JLabel("Year");
		yearl.setFont(new Font("Times New Roman", Font.BOLD, 14));
		yearl.setBounds(27, 276, 70, 70);
		panel1.add(yearl);
		
		JLabel marksl = new JLabel("Marks");
		marksl.setFont(new Font("Times New Roman", Font.BOLD, 14));
		marksl.setBounds(27, 392, 70, 70);
		panel1.add(marksl);
		
		marks = new JTextField();
		marks.setColumns(10);
		marks.setBounds(122, 418, 227, 20);
		panel1.add(marks);
		
		
		JButton button1 = new JButton("save");
		 button1.setBorder(new RoundedBorder(10));
		button1.setFont(new Font("Times New Roman", Font.BOLD, 12));
		button1.setBackground(Color.YELLOW);
		button1.setBounds(122, 473, 89, 23);
		panel1.add(button1);
		
		JButton button2 = new JButton("open");
		button2.setBorder(new RoundedBorder(10));
		button2.setFont(new Font("Times New Roman", Font.BOLD, 12));
		button2.setBackground(Color.YELLOW);
		button2.setBounds(213, 473, 89, 23);
		panel1.add(button2);
		
		filel = new JLabel("no file selected");
		filel.setFont(new Font("Times New Roman", Font.BOLD, 11));
		filel.setBounds(312, 477, 196, 14);
		panel1.add(filel);
		
		// Choice selects its first item when it is added, so course always yields a value.
		course = new Choice();
		course.setFont(new Font("Times New Roman", Font.BOLD, 11));
		course.add("BCA");
		course.add("BSC");
		course.add("BCOM");
		course.setBounds(122, 370, 70, 20);
		panel1.add(course);
		
		JLabel coursel = new JLabel("Course");
		coursel.setFont(new Font("Times New Roman", Font.BOLD, 14));
		coursel.setBounds(27, 345, 70, 70);
		panel1.add(coursel);
		
		JLabel imagel = new JLabel("Image");
		imagel.setFont(new Font("Times New Roman", Font.BOLD, 14));
		imagel.setBounds(27, 448, 70, 70);
		panel1.add(imagel);
		
		JSeparator separator_1 = new JSeparator();
		separator_1.setBackground(Color.YELLOW);
		separator_1.setForeground(Color.BLACK);
		separator_1.setBounds(10, 537, 508, 20);
		panel1.add(separator_1);
		
		JButton insert = new JButton("Insert");
		insert.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// Requires a file chosen with the "save" or "open" button, which store the
					// chooser in jf; otherwise the exception goes to the catch and is shown in a
					// dialog.
					fin=new FileInputStream(jf.getSelectedFile().getAbsolutePath());
	                ByteArrayOutputStream bos = new ByteArrayOutputStream();
	                byte []buf = new byte[1024];
	                // Copies the file in chunks of up to 1024 bytes until read returns -1; a
	                // 2500-byte file arrives as 1024, 1024 and 452 bytes.
	                for(int readNum; (readNum = fin.read(buf)) != -1;) {
	                	bos.write(buf, 0, readNum);
	                }
	                 fin.close();
	                 person_image = bos.toByteArray();
					String ssi = id.getText();
			   		String sn = name.getText();
			   		String sag = age.getText();
			   		String sg = getgender();
			   		String sy = year.getSelectedValue().toString();
			   		String sm = marks.getText();
			   		String sc = course.getSelectedItem();
			   		String simg = jf.getSelectedFile().getAbsolutePath();
			   		System.out.println(ssi + "," + sn + "," + sag + "," + sg + "," + sy + "," + sm + "," + sc + ","+ simg);
			   		
			   		// Any empty text field, or no gender chosen, blocks the insert with a warning,
			   		// and nothing is written.
			   		if(ssi.equals("") || sn.equals("") ||  sag.equals("")  || sg == null || sy.equals("") || sm.equals("") ||  sc.equals("") || simg.equals("")) 
			   		 {
			   			System.out.println("please insert");
			   			JOptionPane.showMessageDialog(null,"please insert all fields","Warning",JOptionPane.ERROR_MESSAGE);
			   		}
			   		else {
			   			// Values bind by position, so their order must follow the table's columns:
			   			// id, stname, stage, stsex, styear, stcourse, stmarks, stimage, matching
			   			// the names used by Update. Course goes in slot 6 and marks in slot 7.
			   			pst = c.prepareStatement("insert into stud values(?,?,?,?,?,?,?,?)");
			   			pst.setString(1, ssi);
			   			pst.setString(2, sn);
			   			pst.setString(3, sag);
			   			pst.setString(4, sg);
			   			pst.setString(5, sy);
			   			pst.setString(6, sc);
			   			pst.setString(7, sm);
			   			pst.setBytes(8, person_image);
			   			int i = pst.executeUpdate();
			   			pst.close();
			   			// Clears the text fields and the file label and forgets the chooser. The
			   			// gender and year selections stay as they were.
			   			id.setText(""); name.setText(""); age.setText("");  marks.setText("");  sc = "";  sy = "";  sg = ""; filel.setText(""); jf = null;
			   			// executeUpdate returns the number of rows inserted, so any value above
			   			// zero counts as success.
			   			if(i > 0)
			   				JOptionPane.showMessageDialog(null,"Successed Inserted");
			   			else 
			   				JOptionPane.showMessageDialog(null,"Not inserted","Alert",JOptionPane.ERROR_MESSAGE);
			   			
			   		}
				}
			   	catch(Exception ei){
			   			JOptionPane.showMessageDialog(null,ei);
			   		}
			}
		});
		insert.setBorder(new RoundedBorder(10));
		insert.setBackground(Color.YELLOW);
		insert.setFont(new Font("Tahoma", Font.BOLD, 11));
		insert.setBounds(40, 584, 101, 23);
		panel1.add(insert);
		
		JButton update = new JButton("Update");
		update.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// Loads the image exactly as Insert does, so Update also needs a file picked
					// first.
					fin=new FileInputStream(jf.getSelectedFile().getAbsolutePath());
	                ByteArrayOutputStream bos = new ByteArrayOutputStream();
	                byte []buf = new byte[1024];
	                for(int readNum; (readNum = fin.read(buf)) != -1;) {
	                	bos.write(buf, 0, readNum);
	                	
	                }
	                 fin.close();
	                 person_image = bos.toByteArray();
			   		// Nothing here checks for empty fields. Every column except id is overwritten
			   		// with the form's current values; a blank name is stored as an empty string.
			   		pst = c.prepareStatement("update stud set stname=?,stage=?,stsex=?,styear=?,stcourse=?,stmarks=?,stimage=? where id=?");
			   		pst.setString(1, name.getText());
			   		pst.setString(2, age.getText());
			   		pst.setString(3, getgender());
			   		pst.setString(4, year.getSelectedValue().toString());
			   		pst.setString(5, course.getSelectedItem());
			   		pst.setString(6, marks.getText());
			   		pst.setBytes(7, person_image);
			   		// The Rollno field selects the row, so the id itself cannot be changed through
			   		// this statement.
			   		pst.setString(8,id.getText());
			   		int i = pst.executeUpdate();
			   		pst.close();
			   		// Zero rows means no student has that roll number.
			   		if(i > 0)
			   			JOptionPane.showMessageDialog(null,"Update Successed");
			   		else 
			   			JOptionPane.showMessageDialog(null,"Data Not Updated","Alert",JOptionPane.ERROR_MESSAGE);
			   		
				}
			   	catch(Exception u){
			   			JOptionPane.showMessageDialog(null,u);
			   		}
			}
		});
		update.setBorder(new RoundedBorder(10));
		update.setFont(new Font("Tahoma", Font.BOLD, 11));
		update.setBackground(Color.YELLOW);
		update.setBounds(201, 584, 101, 23);
		panel1.add(update);
		
		JButton delete = new JButton("Delete");
		delete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					String sql = "delete from stud where id=? ";
			   		pst = c.prepareStatement(sql);
			   		// Only the Rollno field matters; the other fields are ignored.
			   		pst.setString(1, id.getText());
			   		int i = pst.executeUpdate();
			   		pst.close();
			   		// Only the Rollno field is cleared; the other fields keep their text.
			   		id.setText("");
			   		if(i > 0)
			   			JOptionPane.showMessageDialog(null,"Delete Successed");
			   		else 
			   			JOptionPane.showMessageDialog(null," Data Not deleted","Alert",JOptionPane.ERROR_MESSAGE);
				}
				catch(Exception d) {
					d.printStackTrace();
					JOptionPane.showMessageDialog(null,d);
				}
			}
		});
		delete.setBorder(new RoundedBorder(10));
		delete.setFont(new Font("Tahoma", Font.BOLD, 11));
		delete.setBackground(Color.YELLOW);
		delete.setBounds(352, 584, 101, 23);
		panel1.add(delete);
		button1.addActionListener(this);
		button2.addActionListener(this);

		JPanel panel2 = new JPanel();
		panel2.setBorder(new MatteBorder(7, 7, 7, 7, new Color(0, 255, 102)));
		panel2.setBackground(new Color(65, 105, 225));
		panel2.setBounds(569, 0, 325, 671);
		getContentPane().add(panel2);
		panel2.setLayout(null);
		
		JLabel showl = new JLabel("Details Show");
		showl.setFont(new Font("Times New Roman", Font.BOLD, 20));
		showl.setBounds(115, 7, 146, 51);
		panel2.add(showl);
		
		showid = new JTextField();
		showid.setFont(new Font("Times New Roman", Font.BOLD, 12));
		showid.setBounds(49, 66, 211, 20);
		panel2.add(showid);
		showid.setColumns(10);
		
		JButton showb = new JButton("Display");
		showb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The details window is created before the query and shown after it, so it appears
				// even when nothing is found or the query fails (after the error's dialog), with
				// its labels left blank.
				Showinfo sif = new Showinfo();
				try {
					String sql = "select * from stud where id=? ";
					pst = c.prepareStatement(sql);
					// Display looks students up through its own showid field, not the Rollno field
					// of the form.
					pst.setString(1, showid.getText());
					ResultSet rs = pst.executeQuery();
					System.out.println(rs);
					// The not-found case is decided by isClosed. Otherwise each column is read by
					// name from the result set's current row.
					if(rs.isClosed()) {
						JOptionPane.showMessageDialog(null," Sorry Not Found","Alert",JOptionPane.ERROR_MESSAGE);
					}
					else {
					   String sid = rs.getString("id");
					   sif.idset.setText("student id = " + sid);
					   String sname = rs.getString("stname");
					   sif.nameset.setText("student name = " + sname);
					   String sage = rs.getString("stage");
					   sif.ageset.setText("student age = " + sage);
					   String ssex = rs.getString("stsex");
					   sif.sexset.setText("student gender = " + ssex);
					   String syear = rs.getString("styear");
					   sif.yearset.setText("student year = " + syear );
					   String scourse = rs.getString("stcourse");
					   sif.courseset.setText("student course = " + scourse );
					   String smarks = rs.getString("stmarks");
					   sif.marksset.setText("student marks = " + smarks);
					   System.out.println(sid + "," + sname + "," + sage + "," + ssex + "," + syear + "," + scourse + "," + smarks);
					   byte[] img = rs.getBytes("stimage");
					   // Scales the stored image to the label's size. Showinfo sets that size in
					   // its constructor (152 by 113), so getWidth and getHeight are nonzero here
					   // before the window is shown.
					   ImageIcon imageIcon = new ImageIcon(new ImageIcon(img).getImage().getScaledInstance(sif.imgset.getWidth(), sif.imgset.getHeight(), Image.SCALE_SMOOTH));
					   sif.imgset.setIcon(imageIcon);
					}
					pst.close();
				}
				catch(Exception s) {
					s.printStackTrace();
					JOptionPane.showMessageDialog(null,s);
				}
				sif.setVisible(true);
			}
		});
		showb.setBackground(Color.YELLOW);
		showb.setBorder(new RoundedBorder(10));
		showb.setFont(new Font("Times New Roman", Font.BOLD, 12));
		showb.setBounds(111, 112, 112, 23);
		panel2.add(showb);
		
		setTitle("Enter Student Details");
		setVisible(true);
		setBounds(40, 10, 900, 700);
	}
	/**
	 * Opens the form directly, without going through Login.
	 */
	public static void main(String[] args) {
		new Main();
	}
	/**
	 * Tells the two file buttons apart by their label text. Both keep the chooser in the jf field
	 * for Insert and Update to read, and show the chosen path in the filel label.
	 */
	public void actionPerformed(ActionEvent e)
	{
		// A JButton's action command is its label unless set otherwise, so this reads "save" or
		// "open".
		String com = e.getActionCommand();
		// Any command other than "save", including "open", takes the second branch. Both branches
		// open the same chooser starting in the home directory.
		if(com.equals("save"))
		{
			jf = new JFileChooser(FileSystemView.getFileSystemView().getHomeDirectory());
            int r = jf.showSaveDialog(null);
            if(r == JFileChooser.APPROVE_OPTION)
            	filel.setText(jf.getSelectedFile().getAbsolutePath());
            else
            	filel.setText("the user cancelled the opertaion");
		}
		else
		{
			jf = new JFileChooser(FileSystemView.getFileSystemView().getHomeDirectory());
           int r = jf.showSaveDialog(null);
           if(r == JFileChooser.APPROVE_OPTION)
           	filel.setText(jf.getSelectedFile().getAbsolutePath());
           else
           	filel.setText("the user cancelled the opertaion");
		}
	}
	/**
	 * Returns "female", "male" or null. Insert refuses null, while Update writes it as given.
	 */
	public String getgender()
	{
		  if(female.isSelected())
		  {
			  return "female";
		  }
		  else if(male.isSelected()) {
			  return "male";
		  }
		  return null;
	}

}
