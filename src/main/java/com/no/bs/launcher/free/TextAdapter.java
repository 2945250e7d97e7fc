/*
 * Binds a list of string maps, one per message, to list rows showing an address, a message body
 * and a thread id beside a fixed messages icon. Rows are inflated from application_list_messages,
 * and a view the list hands back is reused. getPhotoUri asks the contacts provider whether a
 * contact has a photo row and, if so, builds that contact's photo URI through the Context given to
 * the constructor.
 */
package com.no.bs.launcher.free;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class TextAdapter extends BaseAdapter {

    /**
     * Map keys read in getView; the name line shows the "address" value. KEY_ID is not read in
     * this class.
     */
    static final String KEY_NAME = "address";
    static final String KEY_BODY = "body";
    static final String KEY_THREAD = "thread_id";
    static final String KEY_ID = "id";
    private Context context;
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    public Typeface typeface;
    private LayoutInflater inflater = null;

    public TextAdapter(Activity a, ArrayList<HashMap<String, String>> d, Context context) {
        activity = a;
        data = d;
        this.context = context;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the row's map, so callers needing the data must
        // index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Inflates only when no view is offered for reuse; the view is inflated with no parent.
        if (convertView == null)
            vi = inflater.inflate(R.layout.application_list_messages, null);

        TextView name = vi.findViewById(R.id.contact_name);
        TextView message = vi.findViewById(R.id.contact_message);
        TextView thread = vi.findViewById(R.id.thread);
        ImageView image = vi.findViewById(R.id.app_icon);

        HashMap<String, String> item = data.get(position);

        name.setText(item.get(TextAdapter.KEY_NAME));
        message.setText(item.get(TextAdapter.KEY_BODY));
        thread.setText(item.get(TextAdapter.KEY_THREAD));
        image.setImageResource(R.drawable.icon_messages);

        return vi;
    }

    public Uri getPhotoUri(String Id) {
        boolean hasPhoto;
        try {
            // The contact id is bound as an argument, while the photo MIME type is written into
            // the selection text.
            Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.Data.CONTACT_ID + "=?" + " AND " + ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'",
                    new String[]{Id}, null);

            if (cursor == null) {
                return null;
            }
            // moveToFirst is true only when at least one photo row exists, and that alone decides
            // the result.
            hasPhoto = cursor.moveToFirst();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (hasPhoto) {
            return Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(Id)), ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
        } else {
            return null;
        }
    }

}
