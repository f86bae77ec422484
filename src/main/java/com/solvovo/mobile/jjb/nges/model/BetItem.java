/*
 * Holds data for one item as plain properties: ids, team names and scores, logos, sale and start
 * times, status strings, a MoneyRange, a nested list of Handicap entries and a boolean expand
 * flag. Every accessor stores or returns the field as is, with no parsing, copying or validation.
 * Status and time values therefore stay strings, and the lists are shared with whoever set them.
 * Fields are declared between the methods in several places, which Java allows; their order
 * doesn't change behaviour.
 */
package com.solvovo.mobile.jjb.nges.model;

import com.solvovo.mobile.jjb.nges.model.handicap.Handicap;
import com.solvovo.mobile.jjb.nges.model.handicap.MoneyRange;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serial id is computed from the class shape; adding,
 * removing or renaming a field or method changes it, and previously serialized instances then fail
 * to read back.
 */
public class BetItem implements Serializable {
  private String id;
  private String game_type_id;
  private String event_id;
  private String event_name;

  private String team_id_1;
  private String score_1;
  private String team_name_1;

  /**
   * matches is a list of Integer, separate from the String field mathes further down; setting one
   * leaves the other untouched.
   */
  private List<Integer> matches;

  /**
   * Returns the stored list itself, so changes made through it are seen by this item and by anyone
   * else holding the same list; null until setMatches runs.
   */
  public List<Integer> getMatches() {
    return matches;
  }

  public void setMatches(List<Integer> matches) {
    this.matches = matches;
  }

  /**
   * These accessors come before the moneyRange declaration; Java resolves the field by name
   * regardless of where it is declared.
   */
  public MoneyRange getMoneyRange() {
    return moneyRange;
  }

  public void setMoneyRange(MoneyRange moneyRange) {
    this.moneyRange = moneyRange;
  }

  /**
   * Kept as the reference passed in; no default is filled in, so it reads null if never set.
   */
  private MoneyRange moneyRange;

  /**
   * Two levels of lists: points.get(0).get(1) is the second Handicap of the first inner list.
   * Either level may be null or empty, and nothing here checks sizes.
   */
  private List<List<Handicap>> points;

  public List<List<Handicap>> getPoints() {
    return points;
  }

  /**
   * Keeps the caller's list of lists without copying, so later edits by the caller show up here
   * too.
   */
  public void setPoints(List<List<Handicap>> points) {
    this.points = points;
  }

  private String team_id_2;
  private String score_2;
  private String team_name_2;

  private String sale_start_time;
  private String sale_end_time;
  private String money_type;
  private String game_back_name;
  private String category_id;
  /**
   * mathes is a String kept apart from the List<Integer> matches. points_count, declared below, is
   * also a String and is not derived from the size of points.
   */
  private String mathes;
  private String bo;

  public String getCategory_id() {
    return category_id;
  }

  public void setCategory_id(String category_id) {
    this.category_id = category_id;
  }

  public String getBo() {
    return bo;
  }

  public void setBo(String bo) {
    this.bo = bo;
  }

  /**
   * Scores are strings, so comparing them needs parsing: as text "10" sorts before "9".
   */
  public String getScore_1() {
    return score_1;
  }

  public void setScore_1(String score_1) {
    this.score_1 = score_1;
  }

  public String getScore_2() {
    return score_2;
  }

  public void setScore_2(String score_2) {
    this.score_2 = score_2;
  }

  /**
   * is_end, is_del and is_all_end are strings rather than booleans, so a test must compare string
   * values and allow for null when a value was never set.
   */
  private String is_end;
  private String is_del;

  private String is_favorite;
  private String game_start_time;
  private String media_content;
  private String m_media_content;
  private String desc;

  private String game_lang;

  private String continue_bowls;
  private String points_count;

  private String play_name;
  private String show_time;

  public String getIs_favorite() {
    return is_favorite;
  }

  public void setIs_favorite(String is_favorite) {
    this.is_favorite = is_favorite;
  }

  public String getGame_lang() {
    return game_lang;
  }

  public void setGame_lang(String game_lang) {
    this.game_lang = game_lang;
  }

  public String getPoints_count() {
    return points_count;
  }

  public void setPoints_count(String points_count) {
    this.points_count = points_count;
  }

  public String getShow_time() {
    return show_time;
  }

  public void setShow_time(String show_time) {
    this.show_time = show_time;
  }

  /**
   * The only boolean in the class; false on a new instance, and nothing here ties it to any other
   * field.
   */
  private boolean isExpand;

  /**
   * Named isExpand()/setExpand(), so bean-style tools see a property called expand.
   */
  public boolean isExpand() {
    return isExpand;
  }

  public void setExpand(boolean expand) {
    isExpand = expand;
  }

  /**
   * Each percentage has a companion key field; the pairs are set independently and nothing keeps
   * them in step.
   */
  private String team_percentage_1;
  private String team_percentage_key_1;
  private String team_percentage_2;
  private String team_percentage_key_2;

  public String getTeam_percentage_1() {
    return team_percentage_1;
  }

  public void setTeam_percentage_1(String team_percentage_1) {
    this.team_percentage_1 = team_percentage_1;
  }

  public String getTeam_percentage_2() {
    return team_percentage_2;
  }

  public void setTeam_percentage_2(String team_percentage_2) {
    this.team_percentage_2 = team_percentage_2;
  }

  /**
   * Logo values are stored as plain strings with no check on their content.
   */
  private String game_logo;
  private String team_logo_1;
  private String team_logo_2;

  public String getGame_back_name() {
    return game_back_name;
  }

  public void setGame_back_name(String game_back_name) {
    this.game_back_name = game_back_name;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getGame_type_id() {
    return game_type_id;
  }

  public void setGame_type_id(String game_type_id) {
    this.game_type_id = game_type_id;
  }

  public String getEvent_id() {
    return event_id;
  }

  public void setEvent_id(String event_id) {
    this.event_id = event_id;
  }

  public String getTeam_id_1() {
    return team_id_1;
  }

  public void setTeam_id_1(String team_id_1) {
    this.team_id_1 = team_id_1;
  }

  public String getTeam_id_2() {
    return team_id_2;
  }

  public void setTeam_id_2(String team_id_2) {
    this.team_id_2 = team_id_2;
  }

  /**
   * Sale start and end are raw strings; nothing parses a format or checks that start comes before
   * end.
   */
  public String getSale_start_time() {
    return sale_start_time;
  }

  public void setSale_start_time(String sale_start_time) {
    this.sale_start_time = sale_start_time;
  }

  public String getSale_end_time() {
    return sale_end_time;
  }

  public void setSale_end_time(String sale_end_time) {
    this.sale_end_time = sale_end_time;
  }

  public String getMoney_type() {
    return money_type;
  }

  public void setMoney_type(String money_type) {
    this.money_type = money_type;
  }

  public String getMathes() {
    return mathes;
  }

  public void setMathes(String mathes) {
    this.mathes = mathes;
  }

  public String getIs_end() {
    return is_end;
  }

  public void setIs_end(String is_end) {
    this.is_end = is_end;
  }

  public String getIs_del() {
    return is_del;
  }

  public void setIs_del(String is_del) {
    this.is_del = is_del;
  }

  public String getGame_start_time() {
    return game_start_time;
  }

  public void setGame_start_time(String game_start_time) {
    this.game_start_time = game_start_time;
  }

  public String getMedia_content() {
    return media_content;
  }

  public void setMedia_content(String media_content) {
    this.media_content = media_content;
  }

  public String getM_media_content() {
    return m_media_content;
  }

  public void setM_media_content(String m_media_content) {
    this.m_media_content = m_media_content;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public String getContinue_bowls() {
    return continue_bowls;
  }

  public void setContinue_bowls(String continue_bowls) {
    this.continue_bowls = continue_bowls;
  }

  public String getEvent_name() {
    return event_name;
  }

  public void setEvent_name(String event_name) {
    this.event_name = event_name;
  }

  public String getPlay_name() {
    return play_name;
  }

  public void setPlay_name(String play_name) {
    this.play_name = play_name;
  }

  /**
   * Declared here, after most accessors, and held apart from is_end; neither is computed from the
   * other.
   */
  private String is_all_end;

  public String getIs_all_end() {
    return is_all_end;
  }

  public void setIs_all_end(String is_all_end) {
    this.is_all_end = is_all_end;
  }

  /**
   * The key getters sit apart from the percentage getters above but read the same kind of
   * companion fields.
   */
  public String getTeam_percentage_key_1() {
    return team_percentage_key_1;
  }

  public void setTeam_percentage_key_1(String team_percentage_key_1) {
    this.team_percentage_key_1 = team_percentage_key_1;
  }

  public String getTeam_percentage_key_2() {
    return team_percentage_key_2;
  }

  public void setTeam_percentage_key_2(String team_percentage_key_2) {
    this.team_percentage_key_2 = team_percentage_key_2;
  }

  public String getGame_logo() {
    return game_logo;
  }

  public void setGame_logo(String game_logo) {
    this.game_logo = game_logo;
  }

  public String getTeam_name_1() {
    return team_name_1;
  }

  public void setTeam_name_1(String team_name_1) {
    this.team_name_1 = team_name_1;
  }

  public String getTeam_name_2() {
    return team_name_2;
  }

  public void setTeam_name_2(String team_name_2) {
    this.team_name_2 = team_name_2;
  }

  public String getTeam_logo_1() {
    return team_logo_1;
  }

  public void setTeam_logo_1(String team_logo_1) {
    this.team_logo_1 = team_logo_1;
  }

  public String getTeam_logo_2() {
    return team_logo_2;
  }

  public void setTeam_logo_2(String team_logo_2) {
    this.team_logo_2 = team_logo_2;
  }
}
