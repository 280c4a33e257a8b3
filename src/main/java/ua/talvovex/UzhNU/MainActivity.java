/*
 * On creation, reads the default shared preferences, wipes them once on first run, then opens the
 * start screen stored under "startup_screen". The Downloads screen opens only when the download
 * folder has entries; otherwise a toast is shown and the faculties list opens. The My Faculty
 * screen opens the saved faculty, or the list when none is saved.
 */
package ua.talvovex.UzhNU;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.io.File;

import ua.talvovex.UzhNU.downloads.DownloadsActivity;
import ua.talvovex.UzhNU.faculties.FacultiesActivity;
import ua.talvovex.UzhNU.settings.StartupScreen;

public class MainActivity extends BaseActivity {
     
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        checkSettings();
    }

    private void checkSettings()
    {
    	SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(this);
    	//Check, should we reset all settings
    	boolean resetSettings = mSettings.getBoolean("reset_settings", true);
    	if(resetSettings)
    	{
    		// Clearing also removes the flag itself, so the next commit writes it back as false.
    		// Since a missing key reads as true, the reset runs only until this flag is stored.
    		mSettings.edit().clear().commit();
    		mSettings.edit().putBoolean("reset_settings", false).commit();
    	}
	    //Check what Activity we should open
    	String preferenceStr = mSettings.getString("startup_screen", StartupScreen.INFO_CENTER.name());
    	// valueOf throws IllegalArgumentException if the stored text matches no StartupScreen
    	// constant name.
    	StartupScreen screen = StartupScreen.valueOf(preferenceStr);
        switch(screen)
        {
        	//Open Downloads activity
        	case DOWNLOADS:
                File downloadFolder = getDownloadFolder();
                // When getDownloadFolder returns null, this branch opens no activity.
                if(downloadFolder!=null)
                {
                	 int num = 0;
                	 try
                	 {
                		 // File.list returns null when the path is not a readable directory; the
                		 // caught exception leaves num at 0, which leads to the empty-folder
                		 // toast.
                		 num = downloadFolder.list().length;
                	 }catch(NullPointerException e){} 
                	 if(num > 0)
                		 openActivity(this, DownloadsActivity.class, true);
                	 else
                	 {
                		 Toast.makeText(this, getString(R.string.emptyFolder), Toast.LENGTH_SHORT).show();
                		 openActivity(this, FacultiesActivity.class, true);
                	 }
                }
                break;
                
        	//Open faculty activity
        	case MY_FACULTY:
        		String myFacultyID =
        				mSettings.getString("list_of_faculties", ""), 
					   myFacultyName = 
						mSettings.getString("faculty_name", "");
			   if(myFacultyID.isEmpty())
				   openActivity(this, FacultiesActivity.class, true);
			   else
			   {
				  // The faculty ID is stored as text, so a non-numeric value makes parseInt throw
				  // NumberFormatException; for example, "12" opens faculty 12 with the saved name.
				  int mFacultyID = Integer.parseInt(myFacultyID);
				  openFaculty(mFacultyID, myFacultyName, this);
			   }
			   break;
			   
       	    //Open faculties list activity
        	case INFO_CENTER:
        		openActivity(this, FacultiesActivity.class, true); 
        		break;
        	default:
        		break;
        }
    }    
}
