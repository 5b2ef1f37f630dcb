package com.galmera.dailynews.content;

/**
 * The article detail opened from web pages, searches and tasks with the same extras as
 * NewInfoActivity ("ID", "FROM", ...); it shows the article as NewInfoActivity does.
 */
public class NewDetailActivity extends NewInfoActivity {
}
