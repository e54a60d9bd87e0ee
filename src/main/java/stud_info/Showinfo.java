/*
 * Provides the window that displays one student's details: a picture label and seven text labels
 * at fixed positions, left empty by the constructor. Main's Display handler creates it, fills the
 * package-visible labels from the query result and then makes it visible. Closing it disposes only
 * this window.
 */
package stud_info;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class Showinfo extends JFrame{
	/**
	 * Package-visible so Main can set their text and icon directly; imgset holds the picture and
	 * the rest hold one column each.
	 */
	JLabel idset,imgset,nameset,ageset,sexset,yearset,courseset,marksset;
	Showinfo()
	{
		setIconImage(Toolkit.getDefaultToolkit().getImage("images\\download (1).jpeg"));
		getContentPane().setFont(new Font("Times New Roman", Font.BOLD, 11));
		getContentPane().setBackground(new Color(65, 105, 225));
		setTitle("Details");
		setBackground(new Color(255, 255, 204));
		// Disposing rather than exiting lets the user close the details while the main form keeps
		// running.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// A frame is focusable by default, so this normally keeps the details on top of the form.
		setAlwaysOnTop(isFocusable());
		setBounds(500, 50, 450, 600);
		setBackground(new Color(255, 250, 205));
		getContentPane().setLayout(null);
		
		 idset = new JLabel();
		 idset.setFont(new Font("Times New Roman", Font.BOLD, 17));
		 idset.setBounds(27, 123, 216, 43);
		 getContentPane().add(idset);
		
		 imgset = new JLabel();
		// Main reads these bounds to scale the picture, so changing them changes the displayed
		// image size.
		imgset.setBounds(27, 11, 152, 113);
		getContentPane().add(imgset);
		
		nameset = new JLabel();
		nameset.setFont(new Font("Times New Roman", Font.BOLD, 17));
		nameset.setBounds(27, 178, 216, 43);
		getContentPane().add(nameset);
		
		 ageset = new JLabel();
		 ageset.setFont(new Font("Times New Roman", Font.BOLD, 17));
		 ageset.setBounds(27, 233, 216, 43);
		 getContentPane().add(ageset);
		 
		 sexset = new JLabel();
		 sexset.setFont(new Font("Times New Roman", Font.BOLD, 17));
		 sexset.setBounds(27, 287, 216, 43);
		 getContentPane().add(sexset);
		 
		 yearset = new JLabel();
		 yearset.setFont(new Font("Times New Roman", Font.BOLD, 17));
		 yearset.setBounds(27, 349, 216, 43);
		 getContentPane().add(yearset);
		 
		courseset = new JLabel();
		courseset.setFont(new Font("Times New Roman", Font.BOLD, 17));
		courseset.setBounds(27, 413, 216, 43);
		getContentPane().add(courseset);
		
		 marksset = new JLabel();
		 marksset.setFont(new Font("Times New Roman", Font.BOLD, 17));
		 marksset.setBounds(27, 480, 216, 43);
		 getContentPane().add(marksset);
	}
	/**
	 * Only constructs the window; the constructor never calls setVisible, so showing it is left to
	 * callers such as Display.
	 */
	public static void main(String[] args) {
		new Showinfo();
	}

}
