package stud_info;

import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JOptionPane;

public class Dbcon {
	   
	   Connection conn = null;
	   /**
	    * Loads the SQLite driver and opens db/Student.db relative to the working directory; on any
	    * failure shows a dialog and returns null.
	    */
	   public static Connection java_db()
	   {
	      try
	      { Class.forName("org.sqlite.JDBC");
	        System.out.println("driver is loaded");
	        Connection conn = DriverManager.getConnection("jdbc:sqlite:db/Student.db");
	        System.out.println("connection is established");
	        return conn;
	      }
	      catch(Exception e)
	      {
	    	  JOptionPane.showMessageDialog(null,e);
	    	  return null;
	      }
		
	}
}
