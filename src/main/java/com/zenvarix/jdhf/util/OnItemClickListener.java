package com.zenvarix.jdhf.util;

public interface OnItemClickListener {
    void onClick(int position);
}
