/*
 * Package-private, empty Serializable type, visible only inside this package.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

class RecommendIconInfo implements Serializable {
}
