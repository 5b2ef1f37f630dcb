package com.galmera.dailynews.content.entity;

/**
 * The item that a detail row (NewDetail) or title row (NewTitle) of the detail list holds.
 */
public class Data {
}
