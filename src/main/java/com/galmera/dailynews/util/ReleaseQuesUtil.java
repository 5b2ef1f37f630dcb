package com.galmera.dailynews.util;

public class ReleaseQuesUtil {
}
