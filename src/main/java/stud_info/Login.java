/*
 * Implements the login window: it checks a typed user name and password against the emp table and,
 * on a match, opens the student form and closes itself. initialize opens a database connection
 * through Dbcon and builds a fixed-layout frame with two text fields and a Submit button. The
 * button's handler reads both fields, runs a parameterized query and either launches Main or shows
 * an error dialog. main builds the window on the Swing event thread and makes it visible.
 */
package stud_info;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class Login {

	private JFrame frame;
	private JTextField name;
	private JTextField password;
	/**
	 * Opened once in initialize. If Dbcon fails it stays null, so a click throws inside the
	 * handler's try and the error is shown in a dialog.
	 */
	Connection c = null;
	PreparedStatement pst = null;
	
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Login window = new Login();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	public Login() {
		initialize();
	}
	private void initialize() {
		c = Dbcon.java_db();
		frame = new JFrame();
		frame.setResizable(false);
		frame.setIconImage(Toolkit.getDefaultToolkit().getImage("images\\download (1).jpeg"));
		frame.setFont(new Font("Dialog", Font.BOLD, 12));
		frame.setTitle("Login Panel");
		frame.getContentPane().setBackground(new Color(255, 250, 205));
		frame.getContentPane().setLayout(null);
		
		JLabel l = new JLabel("User Name");
		l.setFont(new Font("Times New Roman", Font.BOLD, 20));
		l.setBounds(54, 63, 117, 34);
		frame.getContentPane().add(l);
		
		JLabel l1 = new JLabel("Password");
		l1.setFont(new Font("Times New Roman", Font.BOLD, 21));
		l1.setBounds(54, 114, 110, 34);
		frame.getContentPane().add(l1);
		
		name = new JTextField();
		name.setToolTipText("enter the name");
		name.setBounds(181, 72, 190, 25);
		frame.getContentPane().add(name);
		name.setColumns(10);
		
	    JButton b = new JButton("Submit");
	    b.setForeground(new Color(0, 0, 0));
	    b.setFont(new Font("Trebuchet MS", Font.BOLD, 12));
	    b.setBorder(new RoundedBorder(10));
	    b.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
	    		String uname = name.getText();
	    		// password is assigned later in initialize, but this handler only runs on a click,
	    		// after initialize has finished.
	    		String pas = password.getText();
	    		try {
	    			  // Both values are bound as parameters, so a login succeeds exactly when at
	    			  // least one emp row matches both the name and the password.
	    			  pst = c.prepareStatement("select name,password from emp where name=? and password=?");
	    			  pst.setString(1, uname);
	    			  pst.setString(2, pas);
	    			  ResultSet rs=pst.executeQuery();
	    			  if(rs.next())
	    			  {
	    			  	// Main's constructor shows its own window and opens its own connection
	    			  	// through Dbcon, so closing this connection right after does not affect
	    			  	// the form.
	    			  	new Main();
	    			      frame.dispose();
	    			      c.close();
	    			  }
	    			  else 
	 	               JOptionPane.showMessageDialog(null,"sorry wrong password","alert",JOptionPane.ERROR_MESSAGE);
	    			  pst.close();
	    		}
	    		catch(Exception ex) {
	    			JOptionPane.showMessageDialog(null,ex);
	    		}
	    	}
	    });
	    b.setBackground(new Color(255, 250, 205));
		b.setBounds(109, 170, 100, 23);
		frame.getContentPane().add(b);
		
		password = new JTextField();
		password.setToolTipText("enter the password");
		password.setColumns(10);
		password.setBounds(181, 123, 190, 25);
		frame.getContentPane().add(password);
		
		// With a null layout, components added earlier are painted above later ones, so adding the
		// background image last keeps it behind the labels, fields and button.
		JLabel img = new JLabel("");
		ImageIcon icon = new ImageIcon("images\\bk4.jpg");
		img.setIcon(icon);
		img.setBounds(0, 0, 695, 371);
		frame.getContentPane().add(img);
		// The frame is only sized here; main makes it visible.
		frame.setBounds(200, 200, 600, 400);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
	}
}
