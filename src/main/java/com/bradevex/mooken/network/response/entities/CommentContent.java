package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

/**
 * Body of the answer to a posted match comment. No screen reads it.
 */
public class CommentContent implements Serializable {
}
