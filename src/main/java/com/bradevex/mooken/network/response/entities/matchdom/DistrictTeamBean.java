/*
 * Holds one group of teams for a multi-type list: the public type field is the row's view type and
 * starts at 0, and list holds its SingleTeamBean entries.
 */
package com.bradevex.mooken.network.response.entities.matchdom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class DistrictTeamBean implements MultiItemEntity,Serializable,Cloneable {
    public int type;
    public ArrayList<SingleTeamBean> list = new ArrayList<SingleTeamBean>();
    public int id;	
	public String name;
	public String imgUrl;
	
	
	@Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    
}
