package com.galmera.dailynews.spread;

import java.io.Serializable;

public class TelBean implements Serializable {
}
