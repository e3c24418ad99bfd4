/*
 * BaseAdapter that builds one row per ImageItem album, showing its cover loaded by Glide, its name
 * and its photo count.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.devcraft.aiphotoeditor.R;

import java.util.ArrayList;

import model.ImageItem;

public final class AlbumAdapter extends BaseAdapter
{

  public Context context;
  public ArrayList<ImageItem> albums;

  public AlbumAdapter(Context context, ArrayList<ImageItem> albums)
  {
    this.albums = albums;
    this.context = context;
  }

  @Override
  public int getCount()
  {
    return albums.size();
  }

  /**
   * Returns the position itself rather than the ImageItem; callers needing the album must index
   * albums directly.
   */
  @Override
  public Object getItem(int position)
  {
    return position;
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // Each call inflates a new row from item_album and binds it from albums.get(position).
    View view = LayoutInflater.from(context)
        .inflate(R.layout.item_album, parent, false);

    ImageView ivImageAlbum = view.findViewById(R.id.ivImageAlbum);
    TextView tvAlbumName = view.findViewById(R.id.tvAlbumName);
    TextView tvCountPhoto = view.findViewById(R.id.tvCountPhoto);

    tvAlbumName.setText(albums.get(position).name);
    // The placeholder drawable shows until the cover load finishes.
    Glide.with(context)
        .load(albums.get(position).cover)
        .placeholder(R.drawable.placeholder)
        .into(ivImageAlbum);
    // Builds text such as a count of 12 followed by a space and the localized photos string.
    tvCountPhoto.setText(albums.get(position).count+" "+tvCountPhoto.getContext().getString(R.string.photos));

    return view;
  }
}
