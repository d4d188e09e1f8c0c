package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

/**
 * One news entry of the FM news lists. No screen reads its fields.
 */
public class FMNewsItem implements Serializable {
}
