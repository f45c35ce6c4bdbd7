/*
 * Empty base type with no members; the photo model classes extend it so they share a common
 * supertype.
 */
package com.calvedex.baby_ru.model;

public class BasePhotoObject {
}
