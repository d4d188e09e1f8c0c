/*
 * Reuses MetaBannerItemBean unchanged, under a name of its own, for banner data.
 */
package com.bradevex.mooken.network.response.entities;

public class GuessBannerData extends MetaBannerItemBean {
}
