/*
 * A modal waiting dialog that is built once from a layout and that the user cannot cancel.
 * showDialog and dismissDialog each act only when the dialog's state needs changing, and they skip
 * the call when the underlying activity is already finishing.
 */
package ps.ooredoo.fawriExpress.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ps.ooredoo.fawriExpress.R;

public class WaitingDialog 
{
	private AlertDialog alertDialog = null;
	private Activity activity = null;

	public WaitingDialog(Activity _activity) 
	{
		activity = _activity;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.AlertDialogStyle);
		// A non-cancelable dialog is not closed by the back button or by touches outside it, so
		// only dismissDialog closes it.
		builder.setCancelable(false);
		
		LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.dailog_waiting, null);
        builder.setView(layout);
        
		alertDialog = builder.create();
	}
	
	public void dismissDialog()
	{
		if(activity == null){
			return;
		}
		if(alertDialog != null && alertDialog.isShowing())
		{
			// The dialog's context is a themed wrapper, so getBaseContext unwraps it to reach the
			// activity and check whether that activity is finishing.
			Context context = ((ContextWrapper) alertDialog.getContext()).getBaseContext();
			if (context instanceof Activity) 
			{
		        // Calling dismiss on a window whose activity is finishing is avoided here. In that
		        // case the dialog simply stays as it is.
		        if(!((Activity) context).isFinishing())
		        {
		        	alertDialog.dismiss();
		        }
		    }
			else 
			{
				alertDialog.dismiss();
			}
		}
	}
	
	public void showDialog()
	{
		if(activity == null){
			return;
		}
		// Calling showDialog repeatedly while the dialog is already visible does nothing.
		if(alertDialog != null && !alertDialog.isShowing())
		{
			Context context = ((ContextWrapper) alertDialog.getContext()).getBaseContext();
			if (context instanceof Activity) 
			{
		        if(!((Activity) context).isFinishing())
		        {
		        	alertDialog.show();
		        }
		    }
			else 
			{
				alertDialog.show();
			}
		}
	}
	
}
