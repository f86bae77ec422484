/*
 * Serializable record of one result entry for a match: ids, the two scores, the recorded winner,
 * audit fields for creation, update, settlement, deletion and reversal, and display fields such as
 * play name and sale times. Every field is a String with a plain getter and setter, so scores,
 * codes and timestamps are neither parsed nor checked here. No method reads one field to set
 * another; settlement, deletion and reversal states change only when a caller sets each flag and
 * its matching user and time fields.
 */
package com.solvovo.mobile.jjb.common.model;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, any field change alters the computed one and prevents
 * reading previously serialized instances.
 */
public class Points implements Serializable{
        private String id;   				// 主键id
        private String game_id;				// 联赛id
        private String match_id;			// 赛事id
        private String type_id;		 		// 玩法类型id
        private String play_type_ext;		// 扩展玩法id
        /**
         * Scores are text, so arithmetic or ordering needs parsing by the caller; compared as
         * strings, "10" sorts before "9".
         */
        private String team_1_point;     	// 主队分数
        private String team_2_point;		// 客队分数
        /**
         * Any string is accepted; the codes in the trailing comment are not enforced by setWinner.
         */
        private String winner;				// 裁判录入的胜方  1主2客0平

        // 系统默认字段
        private String create_user;			// 创建人
        private String create_time;			// 创建时间
        private String update_user;			// 修改人
        /**
         * Separate from update_time; the two are set independently and nothing here keeps them in
         * step.
         */
        private String update_points_time;	// 录入结果时更新的时间
        private String update_time;			// 修改时间
        private String finish_time;			// 结算时间
        private String finish_user;			// 结算人
        /**
         * Kept as a string flag; setIs_finish stores whatever text it receives, so values outside
         * the documented pair pass through unchanged.
         */
        private String is_finish;			// 是否结算完成状态：结算程序发现没有这条记录则说明赛事结果尚未录入。  1 是   0 否
        private String is_del;				// 逻辑删除标记
        private String del_user;			// 删除人
        private String del_time;			// 删除时间

        // 撤销该比赛时写入
        private String reverse_time;		// 撤销时间
        private String reverse_user;		// 撤销人
        /**
         * Setting this flag does not fill reverse_time or reverse_user; callers set the three
         * together.
         */
        private String is_reverse;			// 该条赛果状态是否是撤销  1 是 0 否

        // 显示时需要的音名称字段
        private String play_name;			// 玩法名称
        private String ext_type;			// 玩法类型
        private String match_number;		// 胜负彩专用字段
        private String game_start_time;		// 开赛时间
        private String sale_start_time;		// 销售开始时间
        /**
         * Two end-time fields exist; getSale_end_time and getGame_sale_end_time return them
         * separately, and neither falls back to the other when null.
         */
        private String sale_end_time;		// 销售截至时间 (单关)
        private String game_sale_end_time;	// 销售截至时间 (串关)

    /**
     * Accessors below return and store references directly, with no null checks, trimming or
     * format conversion.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getPlay_type_ext() {
        return play_type_ext;
    }

    public void setPlay_type_ext(String play_type_ext) {
        this.play_type_ext = play_type_ext;
    }

    public String getTeam_1_point() {
        return team_1_point;
    }

    public void setTeam_1_point(String team_1_point) {
        this.team_1_point = team_1_point;
    }

    public String getTeam_2_point() {
        return team_2_point;
    }

    public void setTeam_2_point(String team_2_point) {
        this.team_2_point = team_2_point;
    }

    public String getWinner() {
        return winner;
    }

    /**
     * Stores the value as given; passing "3" is kept as "3" with no error.
     */
    public void setWinner(String winner) {
        this.winner = winner;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(String update_user) {
        this.update_user = update_user;
    }

    public String getUpdate_points_time() {
        return update_points_time;
    }

    public void setUpdate_points_time(String update_points_time) {
        this.update_points_time = update_points_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getFinish_user() {
        return finish_user;
    }

    public void setFinish_user(String finish_user) {
        this.finish_user = finish_user;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getDel_user() {
        return del_user;
    }

    public void setDel_user(String del_user) {
        this.del_user = del_user;
    }

    public String getDel_time() {
        return del_time;
    }

    /**
     * Deletion time is stored independently of is_del; setting one leaves the other untouched.
     */
    public void setDel_time(String del_time) {
        this.del_time = del_time;
    }

    public String getReverse_time() {
        return reverse_time;
    }

    public void setReverse_time(String reverse_time) {
        this.reverse_time = reverse_time;
    }

    public String getReverse_user() {
        return reverse_user;
    }

    public void setReverse_user(String reverse_user) {
        this.reverse_user = reverse_user;
    }

    public String getIs_reverse() {
        return is_reverse;
    }

    public void setIs_reverse(String is_reverse) {
        this.is_reverse = is_reverse;
    }

    public String getPlay_name() {
        return play_name;
    }

    public void setPlay_name(String play_name) {
        this.play_name = play_name;
    }

    public String getExt_type() {
        return ext_type;
    }

    public void setExt_type(String ext_type) {
        this.ext_type = ext_type;
    }

    public String getMatch_number() {
        return match_number;
    }

    public void setMatch_number(String match_number) {
        this.match_number = match_number;
    }

    /**
     * MatchInfo has a field of the same name; the two objects hold separate values and nothing
     * here syncs them.
     */
    public String getGame_start_time() {
        return game_start_time;
    }

    public void setGame_start_time(String game_start_time) {
        this.game_start_time = game_start_time;
    }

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

    /**
     * Returns null until setGame_sale_end_time is called, even if sale_end_time is set.
     */
    public String getGame_sale_end_time() {
        return game_sale_end_time;
    }

    public void setGame_sale_end_time(String game_sale_end_time) {
        this.game_sale_end_time = game_sale_end_time;
    }
}
