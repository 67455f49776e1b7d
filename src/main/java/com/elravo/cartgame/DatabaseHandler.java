/*
 * Keeps four integer counters in one row of an SQLite table named user, letting callers add one to
 * a chosen counter or read all four. onCreate builds the table and seeds a zeroed row, and
 * onUpgrade drops and rebuilds it. updateuser reads a column's current value for an id and writes
 * it back plus one, while getuser returns the four counters in column order; each opens the
 * database and closes it before returning.
 */
package com.elravo.cartgame;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHandler extends SQLiteOpenHelper {
	 /**
	  * Raising this number makes SQLiteOpenHelper call onUpgrade, which discards all stored
	  * counters.
	  */
	 private static final int DATABASE_VERSION = 1;
	    private static final String DATABASE_NAME = "Database";
	    public DatabaseHandler(Context context) {
	        super(context, DATABASE_NAME, null, DATABASE_VERSION);
	    }
	
	    // Criando tabelas
	    @Override
	    public void onCreate(SQLiteDatabase db) {
	                

	        String CREATE_USER_TABLE = "CREATE TABLE user (id INTEGER PRIMARY KEY, jvitorias INTEGER(5), j1 INTEGER(5), j2 INTEGER(5), j3 INTEGER(5))";
	        
	        db.execSQL(CREATE_USER_TABLE);   
	        
	        String selectQuery = "SELECT * FROM user";
	        Cursor cursor = db.rawQuery(selectQuery, null);
	        
	        // The table was just created, so it is empty and one row with every counter at zero is
	        // inserted; with no id given, SQLite assigns it id 1.
	        if(!cursor.moveToFirst()){
	        	ContentValues values = new ContentValues();
		        values.put("jvitorias", 0);
		        values.put("j1", 0);
		        values.put("j2", 0);
		        values.put("j3", 0);
		        db.insert("user", null, values);
	        }
	        cursor.close();
	        
	          
	        
	    }
	
	    // Upgrading database
	    @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	        // Tirar a table caso ela exista
	        Log.w(DatabaseHandler.class.getName(),
	                "Upgrading database from version " + oldVersion + "to "
	                        + newVersion + ", which will destroy all old data");
	
	      
	        db.execSQL("DROP TABLE IF EXISTS user");
	        
	        
	        // Rebuilding through onCreate also reseeds the zeroed row, so every counter restarts
	        // at 0.
	        onCreate(db);
	    }
	    
	    public void updateuser(int posicao, int id){
	    	SQLiteDatabase db = this.getReadableDatabase();
	    	// posicao 0 to 3 selects jvitorias, j1, j2 or j3; any other value changes nothing but
	    	// still closes the database.
	    	if(posicao == 0){
	    	
	    		Cursor cursor = db.rawQuery("SELECT "+ "jvitorias"+" FROM user WHERE id=?", new String[] {String.valueOf(id)});
        
	    		cursor.moveToFirst();
        
	    		// The new value is computed in Java from the value just read, so a stored 4
	    		// becomes 5.
	    		db.execSQL("UPDATE user SET jvitorias="+ (cursor.getInt(0)+1)+" WHERE id="+id);
	    		cursor.close();
	    	}
	    	if(posicao == 1){
	    		Cursor cursor = db.rawQuery("SELECT "+ "j1"+" FROM user WHERE id=?", new String[] {String.valueOf(id)});
        
	    		cursor.moveToFirst();
        
	    		db.execSQL("UPDATE user SET j1="+ (cursor.getInt(0)+1)+" WHERE id="+id);
	    		cursor.close();
	    	}
	    	if(posicao == 2){
	    		Cursor cursor = db.rawQuery("SELECT "+ "j2"+" FROM user WHERE id=?", new String[] {String.valueOf(id)});
        
	    		cursor.moveToFirst();
        
	    		db.execSQL("UPDATE user SET j2="+ (cursor.getInt(0)+1)+" WHERE id="+id);
	    		cursor.close();
	    	}
	    	if(posicao == 3){
	    		Cursor cursor = db.rawQuery("SELECT "+ "j3"+" FROM user WHERE id=?", new String[] {String.valueOf(id)});
        
	    		cursor.moveToFirst();
        
	    		db.execSQL("UPDATE user SET j3="+ (cursor.getInt(0)+1)+" WHERE id="+id);
	    		cursor.close();
	    	}
	    	
	    	db.close();
	    }
	    
	    public int[] getuser(int id){
	    	int volta[]= new int[4];
	    	SQLiteDatabase db = this.getReadableDatabase();
	    	Cursor cursor = db.rawQuery("SELECT * FROM user WHERE id=?", new String[] {String.valueOf(id)});
        
	    	cursor.moveToFirst();
        
	    	// Column 0 holds the id, so indexes 1 to 4 map to jvitorias, j1, j2 and j3.
	    	volta[0]= cursor.getInt(1);
	    	volta[1]= cursor.getInt(2);
	    	volta[2]= cursor.getInt(3);
	    	volta[3]= cursor.getInt(4);
	    	cursor.close();
          
	    	db.close();
	    	return volta;
	    }
}
