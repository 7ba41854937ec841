package com.pritania.advertisement

/**
 * Ad placement ids kept as plain Int constants. Each value from 1 through 167 is used exactly
 * once, with no gaps, so a new placement takes 168. Declaration order is not numeric order: 12
 * sits between 7 and 8, 99 down to 96 run backwards, and 127 comes before 126. When checking for a
 * clash, go by the value, not the position.
 */
interface FunctionAdType {
    /**
     * As const val in a companion object, these are reached as FunctionAdType.OTHER without an
     * instance and can serve as when branches and annotation arguments. They are also inlined at
     * every use site, so code built against an old value keeps it until rebuilt, and renumbering
     * an existing entry is never a local change. The type is plain Int, so any Int compiles where
     * one of these is expected, including values outside 1..167.
     */
    companion object {
        /**
         * 默认type
         */
        const val OTHER = 1
        /**
         * 流量位意见反馈
         */
        const val FLOW_INFO_FEEDBACK = 2
        /**
         * 流量位设置
         */
        const val FLOW_INFO_SETTING = 3
        /**
         * 激励视频编辑期望清单
         */
        const val VIDEO_EDIT_WISH_LIST = 4
        /**
         * 流量位简单弹窗
         */
        const val FLOW_INFO_DIALOG_SIMPLE_TIP = 5
        /**
         * 流量位规则弹窗
         */
        const val FLOW_INFO_DIALOG_RULE = 6
        /**
         * 插屏设置
         */
        const val INSERT_SETTING = 7
        /**
         * 流量位游戏弹窗
         */
        const val FLOW_INFO_DIALOG_GAME = 12
        /**
         * 插屏兑换详情
         */
        const val INSERT_EXCHANGE_DETAIL = 8
        /**
         * 插屏意见反馈
         */
        const val INSERT_FEEDBACK = 9
        /**
         * 流量位邀请弹窗
         */
        const val FLOW_INFO_DIALOG_INVITE = 10
        /**
         * 流量位开启通知弹窗
         */
        const val FLOW_INFO_DIALOG_OPEN_NOTIFICATION = 11
        /**
         * 插屏首页
         */
        const val INSERT_MAIN = 13
        /**
         * 流量位游戏列表
         */
        const val FLOW_INFO_GAME_LIST = 14
        /**
         * 视频位任务中心
         */
        const val VIDEO_MY_TASK = 15
        /**
         * 视频位看视频加积分弹窗
         */
        const val VIDEO_DIALOG_COIN = 16
        /**
         * 视频位翻倍积分弹窗
         */
        const val VIDEO_DIALOG_DOUBLE_COIN = 17
        /**
         * 视频位循环积分弹窗
         */
        const val VIDEO_DIALOG_LOOP_COIN = 18
        /**
         * 视频位联系客服弹窗
         */
        const val VIDEO_DIALOG_ENTER_CUSTOMER_SERVICE = 19
        /**
         * 视频位退出APP 拿积分奖励
         */
        const val VIDEO_DIALOG_QUIT_APP_COIN = 20
        /**
         * 流量位积分获取和消耗弹窗
         */
        const val FLOW_INFO_DIALOG_SCORE_CHANGE = 21
        /**
         * 视频位 额外获得一次活跃加成
         */
        const val VIDEO_ADD_ACTIVE_BUBBLE = 22
        /**
         * 视频位 刷新气泡
         */
        const val VIDEO_REFRESH_BUBBLE = 23
        /**
         * 视频位让红色小车快速移动
         */
        const val VIDEO_CAR_RUSH = 24
        /**
         * 流量位获得活跃度
         */
        const val FLOW_INFO_DIALOG_ACTIVE = 25
        /**
         * 视频位 获得活跃度的×2
         */
        const val VIDEO_DIALOG_ACTIVE = 26
        /**
         * 视频位 循环奖励加活跃度
         */
        const val VIDEO_DIALOG_LOOP_ACTIVE = 27
        /**
         * 流量位小车通知弹窗
         */
        const val FLOW_INFO_DIALOG_CAR_NOTICE = 28
        /**
         * 集卡小游戏 视频位 打开福袋
         */
        const val VIDEO_CARD_COLLECT_OPEN_LUCKY_BAG = 29
        /**
         * 集卡小游戏 视频位 充能
         */
        const val VIDEO_CARD_COLLECT_CHARGE_POWER = 30
        /**
         * 集卡小游戏 视频位 任务
         */
        const val VIDEO_CARD_COLLECT_MISSION = 31
        /**
         * 集卡小游戏 流量位 卡片提示
         */
        const val FLOW_INFO_DIALOG_CARD_COLLECT_TIP = 32
        /**
         * 零元购竞价 视频位 增加出价
         */
        const val VIDEO_ZERO_BIDDING_ADD_BIDDING = 33
        /**
         * 零元购竞价 流量位 零元购提醒收货
         */
        const val FLOW_INFO_DIALOG_ZERO_BIDDING_DELIVER_GOOD = 34
        /**
         * 零元购竞价 流量位 竞价须知
         */
        const val FLOW_INFO_DIALOG_ZERO_BIDDING = 35
        /**
         * 零元购竞价 视频位 增加竞价时间
         */
        const val VIDEO_DIALOG_ADD_BIDDING_TIME = 36
        /**
         * 零元购竞价 流量位 竞价失败
         */
        const val FLOW_INFO_DIALOG_BIDDING_FAILURE = 37
        /**
         * 零元购竞价 流量位 竞价成功
         */
        const val FLOW_INFO_DIALOG_BIDDING_SUCCESS = 38
        /**
         * 零元购竞价 流量位 出价提示
         */
        const val FLOW_INFO_DIALOG_BIDDING_TIP = 39
        /**
         * 视频位 打卡十天加时
         */
        const val VIDEO_ADD_CLOCK_IN_TEN_DAY_TIME = 40
        /**
         * 流量位 打卡更换皮肤弹窗
         */
        const val FLOW_INFO_DIALOG_CLOCK_IN_CHANGE_SKIN = 41
        /**
         * 零点秒杀 插屏
         */
        const val INSERT_MIAO_SHA = 42
        /**
         * 零点秒杀 秒杀记录界面插屏
         */
        const val INSERT_MIAO_SHA_RECORD = 43
        /**
         * 零点秒杀 视频位 加时
         */
        const val VIDEO_ADD_MIAO_SHA_TIME = 44
        /**
         * 零点秒杀 视频位 奖池中秒杀加时
         */
        const val VIDEO_ADD_MIAO_SHA_POOL_TIME = 45
        /**
         * 集卡小游戏 视频位 开启更高级卡包
         */
        const val VIDEO_CARD_COMPOSE_OPEN_CARD_BAG = 46
        /**
         * 集卡小游戏 视频位 加速合成
         */
        const val VIDEO_CARD_COMPOSE_SPEED_UP = 47
        /**
         * 集卡小游戏 视频位 五合成卡片弹窗
         */
        const val VIDEO_DIALOG_CARD_COMPOSE_FIVE = 48
        /**
         * 集卡小游戏 视频位 三合成卡片弹窗
         */
        const val VIDEO_DIALOG_CARD_COMPOSE_THREE = 49
        /**
         * 集卡小游戏 视频位 八合成卡片弹窗
         */
        const val VIDEO_DIALOG_CARD_COMPOSE_EIGHT = 50
        /**
         * 集卡小游戏 插屏 合成记录
         */
        const val INSERT_CARD_COMPOSE_RECORD = 51
        /**
         * 集卡小游戏 流量位 入口弹窗
         */
        const val FLOW_INFO_DIALOG_CARD_COMPOSE_ENTRANCE = 52
        /**
         * 集卡小游戏 流量位 规则
         */
        const val FLOW_INFO_DIALOG_CARD_COMPOSE_RULE = 53
        /**
         * 集卡小游戏 流量位 合成成功
         */
        const val FLOW_INFO_DIALOG_CARD_COMPOSE_SUCCESS = 54
        /**
         * 集卡小游戏 流量位 合成失败
         */
        const val FLOW_INFO_DIALOG_CARD_COMPOSE_FAILURE = 55
        /**
         * 集卡小游戏 流量位 三合成
         */
        const val FLOW_INFO_DIALOG_CARD_COMPOSE_THREE = 56
        /**
         * 集卡小游戏 流量位 抽卡
         */
        const val FLOW_INFO_DIALOG_CARD_COMPOSE_DRAW_CARD = 57
        /**
         * 流量位 放弃一笔画
         */
        const val FLOW_INFO_DIALOG_GIVE_UP_ONE_LINE = 58
        /**
         * 视频位 一笔画增加体力
         */
        const val VIDEO_ONE_LINE_ADD_ENERGY = 59
        /**
         * 视频位 一笔画获取提示
         */
        const val VIDEO_ONE_LINE_GET_HELP = 60
        /**
         * 答题小游戏 流量位
         */
        const val FLOW_INFO_ANSWER = 61
        /**
         * 视频位 答题增加活力值的广告位
         */
        const val VIDEO_ANSWER_ADD_ENERGY = 62
        /**
         * 视频位 答题获得积分的广告位
         */
        const val VIDEO_ANSWER_GET_SCORE = 63
        /**
         * 流量位 (转盘页面)大转盘
         */
        const val FLOW_INFO_LUCK_WHEEL = 64
        /**
         * 视频位 转盘加时
         */
        const val VIDEO_LUCK_WHEEL_ADD_TIME = 65
        /**
         * 视频位 (排位赛独立活动)增加排位赛层数
         */
        const val VIDEO_RANKING_ADD_FLOOR = 66
        /**
         * 视频位 (打牌独立活动)使用加速卡
         */
        const val VIDEO_USE_RUSH_CARD = 67
        /**
         * 视频位 (拼图独立活动)再来一次
         */
        const val VIDEO_DRAW_PUZZLE_AGAIN_RANKING = 68
        /**
         * 流量位 (打牌独立活动)加速卡弹窗
         */
        const val FLOW_INFO_DIALOG_RANKING_RUSH_CARD = 69
        /**
         * 流量位 (打牌独立活动)加速卡提示
         */
        const val FLOW_INFO_DIALOG_RANKING_RUSH_CARD_TIP = 70
        /**
         * 流量位 (打牌独立活动)加速卡结果
         */
        const val FLOW_INFO_DIALOG_RANKING_RUSH_CARD_RESULT = 71
        /**
         * 流量位 排位赛帮助
         */
        const val FLOW_INFO_DIALOG_RANKING_HELP = 72
        /**
         * 视频位 排位赛帮助
         */
        const val VIDEO_RANKING_HELP = 73
        /**
         * 流量位 排位赛结果
         */
        const val FLOW_INFO_DIALOG_RANKING_RESULT = 74
        /**
         * 流量位 (排位赛)20强
         */
        const val FLOW_INFO_DIALOG_RANKING_20 = 75
        /**
         * 视频位 (排位赛)20强-奖励更换
         */
        const val VIDEO_CHANGE_RANKING_20_PRIZE = 76
        /**
         * 流量位 (排位赛)强者
         */
        const val FLOW_INFO_DIALOG_RANKING_STRONG = 77
        /**
         * 流量位 退出排位赛
         */
        const val FLOW_INFO_DIALOG_EXIT_RANKING = 78
        /**
         * 流量位 排位赛复制
         */
        const val FLOW_INFO_DIALOG_RANKING_COPY = 79
        /**
         * 流量位 挽回
         */
        const val FLOW_INFO_DIALOG_RANKING_RETAIN = 80
        /**
         * 流量位 排位赛24小时内
         */
        const val FLOW_INFO_DIALOG_RANKING_IN_24_HOUR = 81
        /**
         * 流量位 匹配超时
         */
        const val FLOW_INFO_DIALOG_RANKING_TIME_OUT = 82
        /**
         * 流量位 旧版本排位赛注意事项
         */
        const val FLOW_INFO_DIALOG_OLD_VERSION_RANKING_NOTE = 83
        /**
         * 流量位 拼图合成独立活动
         */
        const val FLOW_INFO_PUZZLE_COMPOSE = 84
        /**
         * 流量位 拼图合成失败
         */
        const val FLOW_INFO_DIALOG_PUZZLE_COMPOSE_FAILED = 85
        /**
         * 流量位 碎片抽取记录
         */
        const val FLOW_INFO_DIALOG_FRAGMENT_DRAW_RECORD = 86
        /**
         * 流量位 积分兑换
         */
        const val FLOW_INFO_DIALOG_SCORE_EXCHANGE = 87
        /**
         * 视频位 兑换码
         */
        const val VIDEO_INFO_DIALOG_GET_EXCHANGE_CODE = 88
        /**
         * 视频位 签到
         */
        const val VIDEO_SIGN = 89
        /**
         * 视频位 补签
         */
        const val VIDEO_SUP_SIGN = 90
        /**
         * 流量位 签到结果
         */
        const val FLOW_INFO_DIALOG_SIGN_RESULT = 91
        /**
         * 流量位 放弃签到
         */
        const val FLOW_INFO_DIALOG_GIVE_UP_SIGN = 92
        /**
         * 流量位 商品详情
         */
        const val FLOW_INFO_PRODUCT_DETAIL = 93
        /**
         * 流量位 搜索
         */
        const val FLOW_INFO_SEARCH = 94
        /**
         * 视频位 更新兑换
         */
        const val VIDEO_UPDATE_EXCHANGE = 95
        /**
         * 流量位 简单商品弹窗
         */
        const val FLOW_INFO_DIALOG_SIMPLE_PRODUCT = 99
        /**
         * 流量位 兑换提示
         */
        const val FLOW_INFO_DIALOG_EXCHANGE_TIP = 98
        /**
         * 流量位 无兑换记录
         */
        const val FLOW_INFO_DIALOG_NO_EXCHANGE_RECORD = 97
        /**
         * 流量位 兑换确认
         */
        const val FLOW_INFO_DIALOG_ENSURE_EXCHANGE = 96
        /**
         * 插屏 背包
         */
        const val INSERT_BAG = 100
        /**
         * 流量位 商品信息
         */
        const val FLOW_INFO_DIALOG_GOOD_INFO = 101

        /**
         * 视频位 增加暴击时长
         */
        const val VIDEO_DIALOG_CRITICAL_ADD_TIME = 102

        /**
         * 流量位 暴击奖励
         */
        const val FLOW_INFO_DIALOG_CRITICAL_PRIZE = 103

        /**
         * banner 活动球
         */
        const val BANNER_ACTIVE_BALL = 104
        /**
         * banner 秒杀 抢购记录入口
         */
        const val BANNER_MIAOSHA_RECORD = 105
        /**
         * banner 秒杀 奖池入口
         */
        const val BANNER_MIAOSHA_POOL = 106
        /**
         * banner 合成小游戏五合一
         */
        const val BANNER_CARD_COMPOSE_FIVE = 107
        /**
         * banner 合成小游戏八合一
         */
        const val BANNER_CARD_COMPOSE_EIGHT = 108
        /**
         * banner 合成小游戏记录
         */
        const val BANNER_CARD_COMPOSE_RECORD = 109
        /**
         * banner 一笔画小游戏主页面
         */
        const val BANNER_ONE_LINE_MAIN = 110
        /**
         * banner 一笔画小游戏 game
         */
        const val BANNER_ONE_LINE_GAME = 111
        /**
         * banner 答题
         */
        const val BANNER_ANSWER = 112
        /**
         * banner 抽卡记录
         */
        const val BANNER_DRAW_FRAGMENT = 113
        /**
         * banner 排位赛20强奖励
         */
        const val BANNER_RANKING_20_PRIZE = 114
        /**
         * banner 背包
         */
        const val BANNER_BAG = 115
        /**
         * banner 抽卡结果弹窗
         */
        const val BANNER_DRAW_RESULT_DIALOG = 116
        /**
         * banner 兑换详情界面
         */
        const val BANNER_EXCHANGE_DETAIL_SHOW = 117
        /**
         * banner 登录界面
         */
        const val BANNER_LOGIN = 118
        /**
         * banner 红包发布页面
         */
        const val BANNER_RED_PACKET_SEND = 119
        /**
         * banner 皮肤兑换信息
         */
        const val BANNER_SKIN_EXCHANGE_INFO = 120
        /**
         * banner 一笔画选关界面
         */
        const val BANNER_ONE_LINE_SELECT_LEVEL = 121
        /**
         * banner 照片墙查看大图
         */
        const val BANNER_PHOTO_VIEW = 122
        /**
         * 插屏 答题
         */
        const val INSERT_ANSWER = 123
        /**
         * 流量位 支付结果弹窗
         */
        const val FLOW_PAY_RESULT_DIALOG = 124
        /**
         * 流量位 暴击中退出应用
         */
        const val FLOW_INFO_DIALOG_EXIT_CRITICAL_PRIZE = 125
        /**
         * 视频位 红包发布详情
         */
        const val VIDEO_RED_PACKET_SEND_DETAIL = 127
        /**
         * 插屏 派发红包
         */
        const val INSERT_RED_PACKET_SEND = 126
        /**
         * 流量位 打开红包
         */
        const val FLOW_RED_PACKET_OPEN = 128
        /**
         * 视频位 红包活动 领积分
         */
        const val VIDEO_RED_PACKET_COIN = 129
        /**
         * 视频位 红包活动 活跃值
         */
        const val VIDEO_RED_PACKET_ACTIVE = 130
        /**
         * 视频位 红包活动 卡片
         */
        const val VIDEO_RED_PACKET_CARD = 131
        /**
         * 开屏
         */
        const val SPLASH_OPEN_APP = 132
        /**
        * 流量位 暴击循环积分弹窗
        */
        const val FLOW_DIALOG_CRITICAL_LOOP_COIN = 133
        /**
         * From here on the entries have no doc comment, but the prefixes follow the groups
         * documented above: INSERT for 插屏, FLOW for 流量位, SPLASH for 开屏. The INSERT_LIMIT entries
         * take 134 to 164 as one unbroken run.
         */
        const val INSERT_LIMIT_ADD_ADDRESS = 134
        const val INSERT_LIMIT_MY_ADDRESS = 135
        const val INSERT_LIMIT_EDIT_ADDRESS = 136
        const val INSERT_LIMIT_TAB_TWO = 137
        const val INSERT_LIMIT_TAB_THREE = 138
        const val INSERT_LIMIT_USER_INFO = 139
        const val INSERT_LIMIT_EDIT_WISH = 140
        const val INSERT_LIMIT_WISH_LIST = 141
        const val INSERT_LIMIT_WISH_RULE = 142
        const val INSERT_LIMIT_ZERO_BIDDING = 143
        const val INSERT_LIMIT_NEW_EXCHANGE_LIST = 144
        const val INSERT_LIMIT_CARD_COMPOSE = 145
        const val INSERT_LIMIT_CLOCK_IN = 146
        const val INSERT_LIMIT_CARD_COMPOSE_RULE = 147
        /**
         * INSERT_LIMIT_MAIN (148) is a different value from INSERT_MAIN (13). The names differ
         * only by LIMIT, so check which one a caller means.
         */
        const val INSERT_LIMIT_MAIN = 148
        const val INSERT_LIMIT_CARD_COLLECT = 149
        const val INSERT_LIMIT_LOOP_COIN_CANCEL = 150
        const val INSERT_LIMIT_LOOP_ACTIVE_CANCEL = 151
        const val INSERT_LIMIT_FREE_DIALOG_CANCEL = 152
        const val INSERT_LIMIT_EXCHANGE_TIP_CANCEL = 153
        const val INSERT_LIMIT_SIMPLE_ALERT_CANCEL = 154
        const val INSERT_LIMIT_QUIT_CANCEL = 155
        const val INSERT_LIMIT_GET_SCORE_CANCEL = 156
        const val INSERT_LIMIT_GET_DOUBLE_SCORE_CANCEL = 157
        /**
         * The confirm (158) and cancel (159) entries for the clock-in change are separate values
         * that nothing here ties together. A caller has to pass the one that matches the action
         * taken.
         */
        const val INSERT_LIMIT_CHANGE_CLOCK_IN_CONFIRM = 158
        const val INSERT_LIMIT_CHANGE_CLOCK_IN_CANCEL = 159
        const val INSERT_LIMIT_SCORE_EXCHANGE_CANCEL = 160
        const val INSERT_LIMIT_SIGN_IN_CANCEL = 161
        /**
         * This name spells LUCKY, while FLOW_INFO_LUCK_WHEEL (64) and VIDEO_LUCK_WHEEL_ADD_TIME
         * (65) spell LUCK. Search for both spellings when tracing wheel placements.
         */
        const val INSERT_LIMIT_LUCKY_WHEEL = 162
        const val INSERT_LIMIT_ONE_LINE = 163
        const val INSERT_LIMIT_SEARCH = 164
        /**
         * FLOW_MINE and SELF_FLOW_WELFARE use the short FLOW form, like FLOW_PAY_RESULT_DIALOG and
         * FLOW_RED_PACKET_OPEN, rather than FLOW_INFO. A search on FLOW_INFO alone misses them.
         */
        const val FLOW_MINE = 165
        const val SELF_FLOW_WELFARE = 166
        /**
         * SPLASH_HOT (167) is distinct from SPLASH_OPEN_APP (132). Matching on the SPLASH prefix
         * alone finds both placements.
         */
        const val SPLASH_HOT = 167
    }
}
