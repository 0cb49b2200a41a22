package com.lanvedor.status.callBack;

/**
 * A tap on a list row. value tells what was tapped, such as Constants.ROW_CLICK.
 */
public interface OnRecyclerItemClick {
    void onClick(int position, int value);
}
