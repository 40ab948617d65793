/*
 * On a card click, builds a link for the row's FriendItem, opens it through the adapter's
 * LoginDialog and then asks the list to refresh. A url containing "facebook" is used as is, and
 * any other url is appended to the mobile site root. For listType 5 the raw url is always used.
 */
package vn.talvinix.free.toolkit.leave;

import android.util.Log;
import android.view.View;

public final class PageClickListener implements View.OnClickListener{
    public final LeaveAdapter adapter;
    public final int position;

    public PageClickListener(LeaveAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String url = adapter.pages.get(position).url;
        String urlMobile = "https://m.facebook.com/"+url;
        if(url.contains("facebook")){
            urlMobile = url;
        }
        if(adapter.listType == 5){
            urlMobile = adapter.pages.get(position).url;
        }

        adapter.opener.showLoginDialog(urlMobile,"");

        Log.d("leave_debug"," url " + urlMobile);

        if (adapter.itemListener != null) adapter.itemListener.onRefresh();
    }
}
