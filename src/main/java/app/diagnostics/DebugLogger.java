/*
 * Writes errors and debug text to the Android log under a tag prefix, and reports errors to
 * Firebase Crashlytics. The two paths are switched separately by enabled and recordCrashes, so
 * either one can run without the other. The default methods of Logger2 all end in the two methods
 * here.
 */
package app.diagnostics;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public class DebugLogger implements Logger2 {

	public boolean enabled;
	public boolean recordCrashes;
	public String tag;

	public DebugLogger(boolean enabled,boolean recordCrashes,String tag,Object activity) {

		this.enabled = enabled;
		this.recordCrashes = recordCrashes;
		this.tag = tag;
	}	
	@Override
	public void logError(String message,Exception e) {
		if(enabled)
		{
			String s = "";
			// The trace is built one frame per line. A null exception throws here when enabled is
			// set.
			for(StackTraceElement el : e.getStackTrace())
				s+=el.toString()+"\n";
			Log.e(tag+message,"Exception: \n"+e.toString()+"\nMessage: "+e.getMessage()+"\nTrace: "+s);
		}
		if(recordCrashes) {
			boolean skip = false;
			try {
				// exceptions whose message contains an entry of this list are not reported
				for (String message1 : new ArrayList<String>()) {
					if (e.getMessage() != null && e.getMessage().toLowerCase().contains(message1.toLowerCase())) {
						skip = true;
						break;
					}
				}
			}
			catch (Exception de){}
			if(!skip) {
				try {
					// Any exception from Crashlytics is caught, so a reporting failure does not
					// reach the caller.
					FirebaseCrashlytics.getInstance().recordException(e);
				}
				catch (Exception de){}
			}
		}
	}

	@Override
	public void logDebug(String tag,String s)
	{
		if(enabled)
			Log.d(this.tag+tag, s);
	}
}
