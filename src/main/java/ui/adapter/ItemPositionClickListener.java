/*
 * Click handler that forwards the FaceItem under a FaceAdapter holder, with its position, to the
 * adapter's listener.
 */
package ui.adapter;

import android.view.View;

public final class ItemPositionClickListener implements View.OnClickListener
{
  public final FaceAdapter adapter;
  public final FaceAdapter.FaceHolder holder;

  public ItemPositionClickListener(FaceAdapter adapter, FaceAdapter.FaceHolder holder)
  {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onClick(View it)
  {
    int pos = holder.getAdapterPosition();
    // getAdapterPosition is -1 while the holder has no settled position, so the range check drops
    // such clicks.
    if (pos >= 0 && pos < adapter.items.size())
    {
      adapter.listener.onItemClick(adapter.items.get(pos), pos);
    }
  }
}
