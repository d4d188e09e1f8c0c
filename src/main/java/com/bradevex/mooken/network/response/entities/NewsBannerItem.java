/*
 * Adds nothing to MetaBannerItemBean and serves as the element type of NewsBannerListBean records.
 */
package com.bradevex.mooken.network.response.entities;

public class NewsBannerItem extends MetaBannerItemBean {
}
