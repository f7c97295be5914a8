package com.galletor.dsqx.bean;

import java.io.Serializable;

/**
 * Base of all beans. It declares no fields, because Gson rejects a field name that a subclass
 * declares again (several beans declare their own id).
 */
public class Entity implements Serializable {
}
