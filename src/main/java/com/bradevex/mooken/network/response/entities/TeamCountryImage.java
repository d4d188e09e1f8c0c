/*
 * Two image references, a thumbnail and a default, held as text.
 */
package com.bradevex.mooken.network.response.entities;

public class TeamCountryImage {
    public String thumbnail;
    public String defaultImage;
}
