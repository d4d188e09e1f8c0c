package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

/**
 * One recommended topic column. No screen reads its fields.
 */
public class FMNewsSpecialRecommendColumnItem implements Serializable {
}
