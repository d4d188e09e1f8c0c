/*
 * Wraps a list of FMNewsItem, starting empty, as one serializable adapter entry of item type 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoRecmdList implements MultiItemEntity, Serializable {
       public ArrayList<FMNewsItem> list = new ArrayList<>();

   @Override
   public int getItemType() {
      return 0;
   }
}
