/*
 * Wraps a LeagueList as a section list entry, either a header row with text or an item row.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.SectionEntity;

public class GuessSection extends SectionEntity<LeagueList> {
    public String headerName;
    public GuessSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public GuessSection(LeagueList t) {
        super(t);
    }

    /**
     * Builds an item row from t and keeps the header text only in headerName.
     */
    public GuessSection( boolean isHeader,String header,LeagueList t) {
        super(t);
        this.headerName=header;
    }
}
