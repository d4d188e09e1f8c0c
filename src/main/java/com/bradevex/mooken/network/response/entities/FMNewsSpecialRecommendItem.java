package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

/**
 * One recommended article. No screen reads its fields.
 */
public class FMNewsSpecialRecommendItem implements Serializable {
}
