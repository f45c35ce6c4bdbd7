/*
 * Subclass of PostObjectBase that adds no fields or methods of its own.
 */
package com.calvedex.baby_ru.model;

public class PostObjectTGB extends PostObjectBase {
}
