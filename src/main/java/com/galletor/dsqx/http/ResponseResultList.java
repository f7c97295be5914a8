package com.galletor.dsqx.http;

import java.util.ArrayList;

/**
 * A list reply; Gson fills the JSON array into it.
 */
public class ResponseResultList<T> extends ArrayList<T> {
}
